/*
 * Runs the form checks in a fixed order and stops at the first failure, each with its own error
 * dialog. Only when every check passes does it call activity.submitTransfer. The fields are read
 * once, at tap time, as plain strings.
 */
package com.bridetor.henan.ui.publicwel;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The next button: checks the form the way the inner transfer screen does, then sends the
 * donation precheck (MBS0000420).
 */
class WelTransferNextClickListener implements View.OnClickListener {
	final ActivityWelTransfer activity;

	WelTransferNextClickListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payAcct = activity.payNumView.getText().toString();
		String gatherNum = activity.gatherNumView.getText().toString();
		String gatherName = activity.gatherNameView.getText().toString();
		String amount = activity.amountEdit.getText().toString();
		// The placeholder text counts as no account, the same as an empty field.
		if (payAcct.equals("请选择付款账户") || Common.isEmpty(payAcct)) {
			Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
			return;
		}
		if (Common.isEmpty(gatherNum)) {
			Common.showErrorDialog(activity.context, "提示", "请输入收款人账号");
			return;
		}
		if (payAcct.equals(gatherNum)) {
			Common.showErrorDialog(activity.context, "提示", "收款人账号与付款账号不能相同");
			return;
		}
		if (Common.isEmpty(gatherName)) {
			Common.showErrorDialog(activity.context, "提示", "请输入收款人名称");
			return;
		}
		if (Common.isEmpty(amount)) {
			Common.showErrorDialog(activity.context, "提示", "请输入转账金额");
			return;
		}
		// Rejects a leading dot or more than one dot, e.g. ".5" or "1.2.3".
		if (amount.substring(0, 1).equals(".") || amount.indexOf(".") != amount.lastIndexOf(".")) {
			Common.showErrorDialog(activity.context, "提示", "输入金额有误");
			return;
		}
		// Values such as 0, 0.0 or 00 parse to zero, so the field is cleared for a new amount. A
		// trailing dot such as 5. passes the dot check and parses to 5.0.
		if (Float.parseFloat(amount) == 0.0F) {
			Common.showErrorDialog(activity.context, "提示", "转账金额不能为0元");
			activity.amountEdit.setText("");
			return;
		}
		// Reached only after every check above has passed; the checked strings are not handed
		// over.
		activity.submitTransfer();
	}
}
