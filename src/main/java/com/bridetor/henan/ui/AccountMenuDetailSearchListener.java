/*
 * Opens the detailed transaction search for the account shown in the menu, passing its number in
 * the extra acct_menu_num.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class AccountMenuDetailSearchListener implements View.OnClickListener {

	AccountMenuDetailSearchListener(ActivityAccountMenu activity) {
		this.menuActivity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		/*
		 * 账户历史交易查询详细查询
		 */
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();
			bundle.putString("acct_menu_num", menuActivity.acctNumText.getText().toString());
			Intent intent = new Intent(menuActivity.context10, ActivityAccountDealDetailSearch.class);
			intent.putExtras(bundle);
			// Request code 10 routes the search's reply back to the menu activity's
			// onActivityResult under that code.
			menuActivity.startActivityForResult(intent, 10);
		}
	}

	
	final ActivityAccountMenu menuActivity;
	
}
