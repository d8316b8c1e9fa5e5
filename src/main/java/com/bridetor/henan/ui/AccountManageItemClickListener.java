package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

/**
 * Opens the removal screen of the tapped linked account.
 */
class AccountManageItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityAccountManage activity;

	AccountManageItemClickListener(ActivityAccountManage activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (Common.isDoubleClick()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("acct", activity.acctNums[position]);
		bundle.putString("acctTypNm", activity.acctTypes[position]);
		bundle.putString("acctOrg", activity.branchNames[position].trim());
		Intent intent = new Intent(activity.context8, ManageRemoveAccount.class);
		intent.putExtras(bundle);
		// ManageRemoveAccount answers 13 with the new account list.
		activity.startActivityForResult(intent, 10);
	}
}
