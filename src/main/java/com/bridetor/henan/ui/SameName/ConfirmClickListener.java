/*
 * Checks the confirm screen's password and SMS code when OK is tapped. Checks run in order and
 * stop at the first failure, with one error dialog; only when all pass does submitWithPassword
 * run.
 */
package com.bridetor.henan.ui.SameName;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 *  同名账户转账 确定
 */
class ConfirmClickListener implements View.OnClickListener {

	final ActivitySameNameConfirm activity;
	
	ConfirmClickListener(ActivitySameNameConfirm act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// 防止连续点击
		if (Common.isDoubleClick()) {
			return;
		}
		
		String payPwd = activity.passwordEdit.getText().toString();
		String smsCode = activity.smsCodeEdit.getText().toString();
		String infoTip = "提示";

		if (Common.isEmpty(payPwd)) {
			Common.showErrorDialog(activity.context , infoTip, "交易密码不能为空");
		} else if (payPwd.length() != 6) {
			Common.showErrorDialog(activity.context , infoTip, "交易密码为6位");
		} else if (Common.isEmpty(smsCode)) {
			Common.showErrorDialog(activity.context , infoTip, "短信验证码不能为空");
		} else if ((smsCode.length() != 4 && smsCode.length() != 6)) {
			Common.showErrorDialog(activity.context, infoTip, "短信验证码长度为4位或者6位");
		} else {
			activity.submitWithPassword(payPwd);
		}	
	}
}
