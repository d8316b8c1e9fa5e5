/*
 * Callback for the confirmed repayment. On the success code it builds a five-entry array from the
 * payload, with 元 after the three amounts, and starts the result screen. Other codes go to the
 * session dialog. The entries are a subset of the eight that PreSubmitListener shows, in the same
 * relative order.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the reply to the repayment confirmation: opens ActivityOceanCardRepayOK with the loan
 * account, repayment account, interest, principal and total repaid.
 */
class RsaKeyLoader implements LoginListener {
	final ActivityOceanCardRepayConfirm activity;

	RsaKeyLoader(ActivityOceanCardRepayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// Position i is the i-th value shown. loanAcct and repayCardAcctNb are cast to String,
			// and the amounts are concatenated with 元.
			String[] right = new String[] {
					(String) response.payload.get("loanAcct"),
					(String) response.payload.get("repayCardAcctNb"),
					response.payload.get("repayIntrst") + "元",
					response.payload.get("repayAmt") + "元",
					response.payload.get("totAmt") + "元" };
			Bundle bundle = new Bundle();
			bundle.putStringArray("right", right);
			Intent intent = new Intent(activity.context, ActivityOceanCardRepayOK.class);
			intent.putExtras(bundle);
			// The result screen is started for a result under request code 10 from the confirm
			// screen.
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
