/*
 * Checks the query form of ActivityWithdrawQueryFirst before the activity sends its request. The
 * checks run in a fixed order, and only the first failing check shows a dialog.
 */
package com.bridetor.henan.ui.Appointment;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The query button: checks the account and the payment password, then sends the query.
 */
class QueryNextClickListener implements View.OnClickListener {
	final ActivityWithdrawQueryFirst activity;

	QueryNextClickListener(ActivityWithdrawQueryFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payNum = activity.payNumView.getText().toString();
		String pass = activity.passwordInput.getText().toString();
		// The row's placeholder text counts the same as an empty account.
		if (Common.isEmpty(payNum) || payNum.equals("请选择预约账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择预约账户");
		} else if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else {
			activity.sendQueryRequest();
		}
	}
}
