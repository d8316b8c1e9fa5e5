/*
 * Does the same as BalanceCallback, but for ActivityFinancialCurrentSave. After the progress
 * dialog closes, the success code shows the available balance in black in remainView, with two
 * decimals and 元. Any other code shows the session dialog with the server's code and message.
 */
package com.bridetor.henan.ui.inner_outer;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * The balance reply (MBS0000031) of ActivityFinancialCurrentSave: shows the available balance.
 */
class BalanceResultHandler implements ProductListener {
	final ActivityFinancialCurrentSave activity;

	BalanceResultHandler(ActivityFinancialCurrentSave activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.remainView.setTextColor(Color.BLACK);
			activity.remainView.setText(Common.formatMoneyTwo(response.availableBalance) + "元");
			// Copied into the static queryBalanceText of ActivityFinancialCurrentSave, so the
			// value is shared across instances of that screen.
			ActivityFinancialCurrentSave.queryBalanceText = activity.remainView.getText().toString();
			// Cleared only on success; the error path leaves dialogDismissed as it was.
			Common.dialogDismissed = false;
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
