package com.bridetor.henan.ui.Appointment;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The confirm button: checks the payment password, then books the withdrawal.
 */
class ConfirmClickListener implements View.OnClickListener {
	final ActivityWithdrawConfirm activity;

	ConfirmClickListener(ActivityWithdrawConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = activity.passwordInput.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else {
			activity.sendWithdrawRequest(pass);
		}
	}
}
