/*
 * Checks the payment password typed on ActivityFinancialCurrentEntireCheck. After dropping a
 * repeated tap, an empty entry or one not six characters long shows an error dialog. Only a
 * six-character entry goes to submitTransfer.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The confirm button of ActivityFinancialCurrentEntireCheck: checks the payment password, then
 * sends the deposit.
 */
class SubmitClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntireCheck activity;

	SubmitClickListener(ActivityFinancialCurrentEntireCheck activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = activity.passwordEdit.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else {
			activity.submitTransfer(pass);
		}
	}
}
