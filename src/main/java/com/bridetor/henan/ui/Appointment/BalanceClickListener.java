package com.bridetor.henan.ui.Appointment;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row: queries the chosen account's balance.
 */
class BalanceClickListener implements View.OnClickListener {
	final ActivityWithdrawFirst activity;

	BalanceClickListener(ActivityWithdrawFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payNum = activity.payNumView.getText().toString();
		if (Common.isEmpty(payNum) || payNum.equals("请选择预约账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择预约账户");
		} else {
			activity.queryBalance();
		}
	}
}
