/*
 * Checks the Alipay signing form of ActivityAlipaySupposFirst field by field, in screen order, and
 * asks the activity to request an SMS code only when every check passes. Each failed check shows
 * one error dialog and returns, so the user sees only the first problem. A field counts as
 * unfilled when it is blank or still holds its prompt text.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 支付宝签约点击监听器
 * 负责表单验证
 */
class AlipaySubmitListener implements View.OnClickListener {
	final ActivityAlipaySupposFirst activity;
	
	AlipaySubmitListener(ActivityAlipaySupposFirst first) {
		activity = first;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick())   
		{   
			return;   
		}
		
		String signAccount = activity.payAcctView.getText().toString();
		String alipayNum = activity.gatherNumEdit.getText().toString();
		String singleLimit = activity.singleAmountEdit.getText().toString();
		String dailyLimit = activity.dayAmountEdit.getText().toString();
		String phone = activity.phoneEdit.getText().toString();
		
		if (signAccount.equals("请选择签约账户") || Common.isEmpty(signAccount)) {
			Common.showErrorDialog(activity.context, "提示", "请选择签约账户");
			return;
		}
		
		if (Common.isEmpty(alipayNum) || alipayNum.equals("请输入支付宝账号")) {
			Common.showErrorDialog(activity.context, "提示", "请输入支付宝账号");
			return;
		}
		
		if(Common.isEmpty(singleLimit) || singleLimit.equals("请输入单笔限额")) {
			Common.showErrorDialog(activity.context, "提示", "请输入单笔限额");
			return;
		}
		
		// Rejects a limit that starts with a dot or has more than one dot. For example ".5" and
		// "1.2.3" fail here, while "12." passes and parseFloat reads it as 12.0.
		if(singleLimit.substring(0, 1).equals(".") || singleLimit.indexOf(".") != singleLimit.lastIndexOf(".")) {
			Common.showErrorDialog(activity.context, "提示", "单笔限额输入有误");
			return;
		}
		
		// A value that parses to zero, such as "0.00", is also cleared from its field, so the user
		// has to type a new one.
		if(Float.parseFloat(singleLimit) == 0) {
			Common.showErrorDialog(activity.context, "提示", "单笔限额不能为0元");
			activity.singleAmountEdit.setText("");
			return;
		}
		
		if(Common.isEmpty(dailyLimit) || dailyLimit.equals("请输入单日限额")) {
			Common.showErrorDialog(activity.context, "提示", "请输入单日限额");
			return;
		}
		
		if(dailyLimit.substring(0, 1).equals(".") || dailyLimit.indexOf(".") != dailyLimit.lastIndexOf(".")) {
			Common.showErrorDialog(activity.context, "提示", "单日限额输入有误");
			return;
		}
		
		if(Float.parseFloat(dailyLimit) == 0) {
			Common.showErrorDialog(activity.context, "提示", "单日限额不能为0元");
			activity.dayAmountEdit.setText("");
			return;
		}
		
		if(Common.isEmpty(phone) || phone.equals("请输入手机号码")) {
			Common.showErrorDialog(activity.context, "提示", "请输入手机号码");
			return;
		}
		
		activity.requestSmsCode();
	}
}
