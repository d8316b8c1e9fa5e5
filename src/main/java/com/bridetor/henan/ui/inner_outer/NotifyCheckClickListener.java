/*
 * Validates the withdrawal amount of ActivityFinancialRegulaNotifyCheck and, while the notice
 * switch is on, its notice number, then calls submitForm. The checks run in order, and the first
 * failure shows its dialog and stops.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The next button of ActivityFinancialRegulaNotifyCheck: checks the amount and the notice number,
 * then opens the password screen.
 */
class NotifyCheckClickListener implements View.OnClickListener {
	final ActivityFinancialRegulaNotifyCheck activity;

	NotifyCheckClickListener(ActivityFinancialRegulaNotifyCheck activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String transAmt = activity.transferAmtEdit.getText().toString();
		if (Common.isEmpty(transAmt)) {
			Common.showErrorDialog(activity.appContext, "提示", "请输入支取金额");
		} else if (transAmt.substring(0, 1).equals(".") || transAmt.indexOf(".") != transAmt.lastIndexOf(".")) {
			Common.showErrorDialog(activity.appContext, "提示", "输入金额有误");
		} else if (Float.parseFloat(transAmt) == 0) {
			Common.showErrorDialog(activity.appContext, "提示", "支取金额不能为0元");
			// A zero amount also clears the field.
			activity.transferAmtEdit.setText("");
		} else if (activity.amount != null && Double.parseDouble(transAmt) > Double.parseDouble(activity.amount)) {
			Common.showErrorDialog(activity.appContext, "提示", "支取金额不能大于账户余额");
		} else if (activity.notifyToggle.isChecked() && Common.isEmpty(activity.notifyNumEdit.getText().toString())) {
			Common.showErrorDialog(activity.appContext, "提示", "请输入通知编号");
		} else {
			activity.submitForm();
		}
	}
}
