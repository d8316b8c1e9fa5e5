/*
 * Checks the withdrawal form in a fixed order and shows the first problem as an error dialog. Only
 * when every check passes does ActivityHelpFarmers.goToConfirm run. The checks cover the pay
 * account, the withdrawal point, then the amount's presence, shape, zero value and decimal places.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The next button: checks the account, the withdrawal point and the amount, then opens the
 * confirmation.
 */
class NextClickListener implements View.OnClickListener {
	final ActivityHelpFarmers activity;

	NextClickListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payNum = activity.payNumView.getText().toString();
		String merchantNum = activity.merchantNumView.getText().toString();
		String transAmt = activity.transferMoneyView.getText().toString();
		// The placeholder text counts as no account chosen.
		if (Common.isEmpty(payNum) || payNum.equals("请选择付款账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
		} else if (Common.isEmpty(merchantNum)) {
			Common.showErrorDialog(activity.context, "提示", "请选择取款点");
		} else if (Common.isEmpty(transAmt)) {
			Common.showErrorDialog(activity.context, "提示", "请输入取款金额");
		} else if (transAmt.substring(0, 1).equals(".") || transAmt.indexOf(".") != transAmt.lastIndexOf(".")) {
			Common.showErrorDialog(activity.context, "提示", "输入金额有误");
		} else if (Float.parseFloat(transAmt) == 0) {
			Common.showErrorDialog(activity.context, "提示", "取款金额不能为0元");
			activity.transferMoneyView.setText("");
		} else if (transAmt.contains(".") && transAmt.substring(transAmt.indexOf(".") + 1).length() > 2) {
			Common.showErrorDialog(activity.context, "提示", "最小单位必须为分");
		} else {
			activity.goToConfirm();
		}
	}
}
