/*
 * Checks the confirm form in a fixed order and calls sendTransfer with the password only when
 * every check passes; the first failing check shows its error dialog and stops there.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 内部转账的响应
 */
class TransferConfirmClickListener implements View.OnClickListener {

	final ActivityInnerConfirm confirmActivity;

	TransferConfirmClickListener(ActivityInnerConfirm confirmActivity) {
		this.confirmActivity = confirmActivity;
	}

	@Override
	public void onClick(View v) {

		if(Common.isDoubleClick()){
			return;
		}
		
		String password = confirmActivity.passwordInput.getText().toString();
		String verify = confirmActivity.verifyInput.getText().toString();
		String mobile = confirmActivity.mobileInput.getText().toString();
		if (Common.isEmpty(password)) {
			Common.showErrorDialog(confirmActivity.context, "提示", "交易密码不能为空");
		} else if (password.length() != 6) {
			Common.showErrorDialog(confirmActivity.context, "提示", "交易密码为6位");
		} else if (Common.isEmpty(verify)) {
			Common.showErrorDialog(confirmActivity.context, "提示", "短信验证码不能为空");
		} else if (verify.length() != 4 && verify.length() != 6) {
			Common.showErrorDialog(confirmActivity.context, "提示", "短信验证码长度为4位或者6位");
		} else if (confirmActivity.sendSms && Common.isEmpty(mobile)) {
			Common.showErrorDialog(confirmActivity.context, "提示", "请输入收款人手机号码");
		} else {
			confirmActivity.sendTransfer(password);
		}
	}

}
