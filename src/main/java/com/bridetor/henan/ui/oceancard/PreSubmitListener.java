/*
 * Callback for the repayment trial reply. On the success code it copies eight payload values into
 * a string array, with 元 after the five amounts, and passes that array with seqNb to the confirm
 * screen. Any other code goes to the session dialog.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the repayment trial: opens ActivityOceanCardRepayConfirm with the amounts the server
 * worked out, in the order of its labels, and the seqNb to confirm.
 */
class PreSubmitListener implements LoginListener {
	/**
	 * The screen that sent the trial request; its context and startActivityForResult drive the
	 * next step.
	 */
	final ActivityOceanCardRepayPre activity;

	PreSubmitListener(ActivityOceanCardRepayPre activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// The progress dialog is dismissed first, on success and on failure alike.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// Position i of this array is the i-th value shown. The amounts are joined to 元 by
			// string concatenation, so any payload value type works; for example 120.50 becomes
			// "120.50元".
			String[] right = new String[] {
					(String) response.payload.get("loanAcct"),
					(String) response.payload.get("repayCardAcctNb"),
					response.payload.get("loanAmt") + "元",
					response.payload.get("owedIntrst") + "元",
					response.payload.get("repayIntrst") + "元",
					response.payload.get("repayAmt") + "元",
					(String) response.payload.get("repayTypeNm"),
					response.payload.get("totAmt") + "元" };
			Bundle bundle = new Bundle();
			bundle.putStringArray("right", right);
			bundle.putString("seqNb", (String) response.payload.get("seqNb"));
			Intent intent = new Intent(activity.context, ActivityOceanCardRepayConfirm.class);
			intent.putExtras(bundle);
			// The confirm screen is started for a result under request code 10, so its result
			// returns to this repay screen.
			activity.startActivityForResult(intent, 10);
		} else {
			// Every non-success code goes to Common.showSessionDialog, with the server's msgDesc
			// as the text.
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
