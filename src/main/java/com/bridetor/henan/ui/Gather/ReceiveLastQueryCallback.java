/*
 * Handles the reply to the last receive screen's request by first hiding the progress indicator.
 * On the zero code, the message appears in a confirm dialog whose confirmation closes the screen
 * through ReceiveLastDoneCallback. Any other code shows a session dialog with that code and
 * message.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ReceiveLastQueryCallback implements LoginListener {

	final ActivityGatherReceiveLast activity;

	ReceiveLastQueryCallback(final ActivityGatherReceiveLast activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(activity.context, response.msgDesc, new ReceiveLastDoneCallback(this));
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
