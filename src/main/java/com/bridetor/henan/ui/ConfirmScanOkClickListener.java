/*
 * Checks the payment form of ActivityPhoneTransConfirmScan in order and shows only the first
 * failure. Only the password is handed to submitPayment.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 确定: checks the payment password (6 characters) and the SMS code (4 or 6), then pays. The first
 * failure is shown.
 */
class ConfirmScanOkClickListener implements View.OnClickListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanOkClickListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Repeat taps reported by Common.isDoubleClick are ignored.
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = activity.passwordEdit.getText().toString();
		String code = activity.checkCodeEdit.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
		} else if (code.length() != 4 && code.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
		} else {
			activity.submitPayment(pass);
		}
	}
}
