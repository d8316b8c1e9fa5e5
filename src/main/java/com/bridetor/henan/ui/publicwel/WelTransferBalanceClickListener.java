/*
 * Guards the balance row against repeated taps and against a missing pay account, then hands over
 * to activity.queryPayAccount.
 */
package com.bridetor.henan.ui.publicwel;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row: queries the chosen pay account's balance, or asks for an account first.
 */
class WelTransferBalanceClickListener implements View.OnClickListener {
	final ActivityWelTransfer activity;

	WelTransferBalanceClickListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// A pay field still showing its placeholder text means no account has been picked yet;
			// the test is an exact string match.
			if (activity.payNumView.getText().toString().equals("请选择付款账户")) {
				Common.showErrorDialog(activity.context, "提示", "请选择账号");
			} else {
				activity.queryPayAccount();
			}
		}
	}
}
