/*
 * Click handler of the donation confirm button. The checks run in order: password empty, password
 * not 6 characters, code empty, code neither 4 nor 6. The first failure shows its dialog and
 * stops. Only when all pass is submitPayConfirm called with the password.
 */
package com.bridetor.henan.ui.publicwel;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The confirm button: checks the trade password and the SMS code, then sends the donation
 * (MBS0000430).
 */
class WelPayConfirmClickListener implements View.OnClickListener {
	final ActivityWelPayConfirm activity;

	WelPayConfirmClickListener(ActivityWelPayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String password = activity.passwordEdit.getText().toString();
		String code = activity.codeEdit.getText().toString();
		if (Common.isEmpty(password)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (password.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
		} else if (code.length() != 4 && code.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
		} else {
			activity.submitPayConfirm(password);
		}
	}
}
