/*
 * Click handler for the confirm button of ActivityAliapaySupposConfirm: it checks the password and
 * SMS code fields and calls submitTransfer only when both pass.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

class SubmitClickListener implements View.OnClickListener {

	final ActivityAliapaySupposConfirm owner;

	SubmitClickListener(ActivityAliapaySupposConfirm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Taps that Common.isDoubleClick reports as repeats are dropped, so one confirmation is
		// not sent twice.
		if(Common.isDoubleClick()){
			return;
		}
		String pwd=owner.passwordEdit.getText().toString();
		String code=owner.smsCodeEdit.getText().toString();
		// Checks run in order and stop at the first failure: empty password, password length not
		// 6, empty code, then code length not 4 or 6. For example, password "12345" fails the
		// second check before the code is examined.
		if (Common.isEmpty(pwd)) {
			Common.showErrorDialog(owner.context, "提示","交易密码不能为空");
			return;
		}else if(pwd.length()!=6){
			Common.showErrorDialog(owner.context, "提示","交易密码为6位");
			return;
		}else if(Common.isEmpty(code)){
			Common.showErrorDialog(owner.context, "提示","短信验证码不能为空");
			return;
		} else if(code.length()!=4&&code.length()!=6) {
			Common.showErrorDialog(owner.context, "提示","短信验证码长度为4位或者6位");
			return;
		}
		
		owner.submitTransfer(pwd);
	}

}
