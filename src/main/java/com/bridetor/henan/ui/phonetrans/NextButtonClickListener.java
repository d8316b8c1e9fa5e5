package com.bridetor.henan.ui.phonetrans;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 下一步: checks the form and sends the transfer to a mobile number: with the form's checkbox
 * (autoEnabled) ticked by SMS code (MBS1000310), else direct, confirmed on the QR-code screen
 * (MBS1100010). The checks are the inner transfer's, with the payee's mobile number typed twice
 * in place of an account. The first failure is shown.
 */
class NextButtonClickListener implements View.OnClickListener {
	final ActivityPhoneTransfer activity;

	NextButtonClickListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payAcct = ActivityPhoneTransfer.selectedPayAcct;
		String phone = activity.gatherNumEdit.getText().toString();
		String phoneAgain = activity.gatherNumReEdit.getText().toString();
		String name = activity.gatherNameEdit.getText().toString();
		String amount = activity.amountEdit.getText().toString();
		if (Common.isEmpty(payAcct) || payAcct.equals("请选择付款账户")) {
			Common.showErrorDialog(activity.activityContext, "提示", "请选择付款账户");
			return;
		}
		if (Common.isEmpty(phone)) {
			Common.showErrorDialog(activity.activityContext, "提示", "请输入收款人手机号码");
			return;
		}
		if (phone.length() != 11) {
			Common.showErrorDialog(activity.activityContext, "提示", "收款人手机号码应为11位");
			return;
		}
		if (!phone.equals(phoneAgain)) {
			Common.showErrorDialog(activity.activityContext, "提示", "两次输入的手机号码不一致");
			return;
		}
		if (Common.isEmpty(name)) {
			Common.showErrorDialog(activity.activityContext, "提示", "请输入收款人名称");
			return;
		}
		if (Common.isEmpty(amount)) {
			Common.showErrorDialog(activity.activityContext, "提示", "请输入转账金额");
			return;
		}
		try {
			if (name.getBytes("GBK").length > 120) {
				Common.showErrorDialog(activity.activityContext, "提示", "收款人户名不能大于60个汉字或者120个字符");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (amount.substring(0, 1).equals(".") || amount.indexOf(".") != amount.lastIndexOf(".")) {
			Common.showErrorDialog(activity.activityContext, "提示", "输入金额有误");
			return;
		}
		if (Float.parseFloat(amount) == 0.0F) {
			Common.showErrorDialog(activity.activityContext, "提示", "转账金额不能为0元");
			activity.amountEdit.setText("");
			return;
		}
		if (activity.autoEnabled) {
			activity.submitPhoneTransfer();
		} else {
			activity.submitDirectTransfer();
		}
	}
}
