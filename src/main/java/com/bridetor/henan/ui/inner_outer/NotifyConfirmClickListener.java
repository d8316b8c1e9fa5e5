/*
 * Validates the payer account and the typed amount of ActivityFinancialCurrentNotify in order.
 * Only when all the checks pass does it call goToConfirm; otherwise the first failing check shows
 * its dialog.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The next button of ActivityFinancialCurrentNotify: checks the account and the amount, then opens
 * the confirmation.
 */
class NotifyConfirmClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotify activity;

	NotifyConfirmClickListener(ActivityFinancialCurrentNotify activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payAcct = activity.payAcctView.getText().toString();
		String transAmt = activity.amountInput.getText().toString();
		if (Common.isEmpty(payAcct) || payAcct.equals("请选择付款账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
		} else if (Common.isEmpty(transAmt)) {
			Common.showErrorDialog(activity.context, "提示", "请输入您需要转存的金额");
		} else if (transAmt.substring(0, 1).equals(".") || transAmt.indexOf(".") != transAmt.lastIndexOf(".")) {
			Common.showErrorDialog(activity.context, "提示", "输入金额有误");
		} else if (Float.parseFloat(transAmt) == 0) {
			Common.showErrorDialog(activity.context, "提示", "转存金额不能为0元");
			// A zero such as "0.00" also empties the input.
			activity.amountInput.setText("");
		} else if (transAmt.contains(".") && transAmt.substring(transAmt.indexOf(".") + 1).length() > 2) {
			Common.showErrorDialog(activity.context, "提示", "最小单位必须为分");
		} else {
			activity.goToConfirm();
		}
	}
}
