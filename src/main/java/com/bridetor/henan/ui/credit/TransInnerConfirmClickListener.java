/*
 * Runs four checks in a fixed order on the transfer confirm screen's password and code fields and
 * shows only the first failure in an error dialog. submitConfirm is reached only when all four
 * checks pass.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Checks the payment password and the SMS code, then confirms the transfer out of the card.
 */
class TransInnerConfirmClickListener implements View.OnClickListener {

	final ActivityCreditTransInnerConfirm activity;

	TransInnerConfirmClickListener(ActivityCreditTransInnerConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passInput.getText().toString();
		String verifyCode = activity.verifyInput.getText().toString();
		if (Common.isEmpty(password)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (password.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else if (Common.isEmpty(verifyCode)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
		} else if (verifyCode.length() != 4 && verifyCode.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
		} else {
			activity.submitConfirm(password, verifyCode);
		}
	}
}
