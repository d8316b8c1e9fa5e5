/*
 * Shows the balance reply for ActivityFinancialCurrentEntire in black with two decimals and a 元
 * suffix, and copies the shown text into the static cachedBalanceText. Other codes go to the
 * session dialog.
 */
package com.bridetor.henan.ui.inner_outer;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * The balance reply (MBS0000031) of ActivityFinancialCurrentEntire: shows the available balance.
 */
class AccountCallback implements ProductListener {
	final ActivityFinancialCurrentEntire activity;

	AccountCallback(ActivityFinancialCurrentEntire activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.balanceView.setTextColor(Color.BLACK);
			// The value goes to formatMoneyTwo as received, with no normalizeDecimal step before
			// it.
			activity.balanceView.setText(Common.formatMoneyTwo(response.availableBalance) + "元");
			// The cached text is read back from the view, so it includes the 元 suffix, unlike the
			// raw string OuterTransferBalanceListener keeps.
			ActivityFinancialCurrentEntire.cachedBalanceText = activity.balanceView.getText().toString();
			Common.dialogDismissed = false;
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
