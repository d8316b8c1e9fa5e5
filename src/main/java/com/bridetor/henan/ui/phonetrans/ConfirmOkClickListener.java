package com.bridetor.henan.ui.phonetrans;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 确定: checks the payment password (6 characters) and the SMS code (4 or 6), or the code typed in
 * the auto box when the transfer came with a verify phone, then pays (MBS1000320).
 */
class ConfirmOkClickListener implements View.OnClickListener {
	final ActivityPhoneTransConfirm activity;

	ConfirmOkClickListener(ActivityPhoneTransConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = activity.payPwdEdit.getText().toString();
		String code = Common.isEmpty(activity.verifyPhone) ? activity.checkCodeEdit.getText().toString()
				: activity.autoEdit.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.activityContext, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.activityContext, "提示", "交易密码为6位");
		} else if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.activityContext, "提示", "短信验证码不能为空");
		} else if (code.length() != 4 && code.length() != 6) {
			Common.showErrorDialog(activity.activityContext, "提示", "短信验证码长度为4位或者6位");
		} else {
			activity.savedCheckCode = code;
			activity.submitPayment(pass);
		}
	}
}
