/*
 * Checks the password and SMS code typed on the manual repayment confirm screen. It stops at the
 * first failing check with an error dialog and calls submitConfirm only when all four checks pass.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.util.Common;

class ManualConfirmSubmitListener implements View.OnClickListener {

	final ActivityCreditRepaymentManualConfirm activity;

	ManualConfirmSubmitListener(ActivityCreditRepaymentManualConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordInput.getText().toString();
		String verifyCode = activity.verifyCodeInput.getText().toString();
		if (Common.isEmpty(password)) {
			Common.showErrorDialog(activity.activityContext, "提示", "交易密码不能为空");
			return;
		}
		// The password must be exactly 6 characters; the check counts characters, not digits.
		if (password.length() != 6) {
			Common.showErrorDialog(activity.activityContext, "提示", "交易密码为6位");
			return;
		}
		if (Common.isEmpty(verifyCode)) {
			Common.showErrorDialog(activity.activityContext, "提示", "短信验证码不能为空");
			return;
		}
		int verifyCodeLength = verifyCode.length();
		// Codes of 4 or 6 characters pass; a 5-character code fails.
		if (verifyCodeLength != 4 && verifyCodeLength != 6) {
			Common.showErrorDialog(activity.activityContext, "提示",
					"短信验证码长度为4位或者6位");
			return;
		}
		activity.submitConfirm(password, verifyCode);
	}

}
