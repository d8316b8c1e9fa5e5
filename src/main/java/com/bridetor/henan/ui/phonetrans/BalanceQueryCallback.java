/*
 * Callback for the paying account's balance query. On success it shows the available balance in
 * black, formatted to two decimals with 元. It also keeps the raw value in the static balanceText
 * and clears Common.dialogDismissed. Other codes go to the session dialog.
 */
package com.bridetor.henan.ui.phonetrans;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

class BalanceQueryCallback implements ProductListener {
	final ActivityPhoneTransfer activity;

	BalanceQueryCallback(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.balanceView.setTextColor(Color.BLACK);
			activity.balanceView.setText(Common.formatMoneyTwo(Common.normalizeDecimal(response.availableBalance)) + "元");
			// The unformatted server value is kept here, not the displayed text with 元.
			ActivityPhoneTransfer.balanceText = response.availableBalance;
			Common.dialogDismissed = false;
		} else {
			Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
