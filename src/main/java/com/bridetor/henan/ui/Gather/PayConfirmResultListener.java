/*
 * Handles the server's answer to a payment confirmation. The progress spinner is always dismissed
 * first. A zero result code opens a confirm dialog with the server's text and a
 * PayConfirmDoneCallback that holds this listener. Any other code goes to Common's session dialog
 * with the code and text unchanged.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the payment confirmation reply: success shows the server's message and, once it is
 * confirmed, closes the pay screens.
 */
class PayConfirmResultListener implements LoginListener {

	final ActivityGatheringPayConfirm activity;

	PayConfirmResultListener(final ActivityGatheringPayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		// Dismissed before either branch, so the spinner goes away whatever code comes back.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(activity.context, response.msgDesc, new PayConfirmDoneCallback(this));
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
