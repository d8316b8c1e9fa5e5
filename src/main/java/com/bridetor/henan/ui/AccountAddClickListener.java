package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the screen that links a new account.
 */
class AccountAddClickListener implements View.OnClickListener {

	final ActivityAccountManage activity;

	AccountAddClickListener(ActivityAccountManage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		Intent intent = new Intent(activity.context8, ActivityNewAccount.class);
		// ActivityNewAccount answers 13 with the new account list.
		activity.startActivityForResult(intent, 10);
	}
}
