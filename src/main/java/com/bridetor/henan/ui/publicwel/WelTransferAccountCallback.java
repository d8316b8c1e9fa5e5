/*
 * Callback for the pay account's balance query on the donation transfer screen. On success it
 * shows the normalized balance in black in remainView, with two decimals and 元. Other codes go to
 * the session dialog.
 */
package com.bridetor.henan.ui.publicwel;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * Shows the pay account's available balance once the balance query succeeds.
 */
class WelTransferAccountCallback implements ProductListener {
	final ActivityWelTransfer activity;

	WelTransferAccountCallback(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.remainView.setTextColor(Color.BLACK);
			activity.remainView.setText(Common.formatMoneyTwo(Common.normalizeDecimal(response.availableBalance)) + "元");
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
