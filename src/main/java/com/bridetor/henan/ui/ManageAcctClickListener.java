/*
 * On a single tap hands navigation to the NavigationHelper for context9, asking it to open
 * ActivityAccountManage with 0 as its first argument.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

/**
 * 账户管理: fetches the account list and opens ActivityAccountManage with it.
 */
class ManageAcctClickListener implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	ManageAcctClickListener(ActivityAccountManageFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			NavigationHelper.getInstance(activity.context9).navigate(0, ActivityAccountManage.class);
		}
	}
}
