/*
 * Reads the account number shown in acctNumText at tap time and passes it to
 * NavigationHelper.querySubAccounts, together with ActivityChildMsg.class as the screen to open.
 * Repeated taps are ignored.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

/**
 * 子账户查询: lists the sub-accounts (deposits) of the shown account.
 */
class MenuItem1ClickListener implements View.OnClickListener {

	final ActivityAccountMenu menuActivity;

	MenuItem1ClickListener(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			String acct = menuActivity.acctNumText.getText().toString();
			NavigationHelper.getInstance(menuActivity.context10).querySubAccounts(acct, ActivityChildMsg.class);
		}
	}
}
