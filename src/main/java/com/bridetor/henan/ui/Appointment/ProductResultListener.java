package com.bridetor.henan.ui.Appointment;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * The balance reply (MBS0000031): shows the available balance.
 */
class ProductResultListener implements ProductListener {
	final ActivityWithdrawFirst activity;

	ProductResultListener(ActivityWithdrawFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.remainView.setTextColor(Color.BLACK);
			activity.remainView.setText(Common.formatMoneyTwo(response.availableBalance) + "元");
			ActivityWithdrawFirst.queryHint = activity.remainView.getText().toString();
			Common.dialogDismissed = false;
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
