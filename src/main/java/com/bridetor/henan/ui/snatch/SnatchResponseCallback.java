/*
 * Receives replies for CurActSnatchFragment requests. It closes the progress dialog first. A zero
 * result code is passed on by request type: a count query sends MSG_NONE, and a purchase stores
 * the payload and sends message 1. Any other code shows the server's description in a dialog.
 */
package com.bridetor.henan.ui.snatch;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class SnatchResponseCallback implements LoginListener {

	private final CurActSnatchFragment host;
	private final int requestType;

	SnatchResponseCallback(CurActSnatchFragment host, int requestType) {
		this.host = host;
		this.requestType = requestType;
	}

	@Override
	public void onReceive(ResponseAccountList result) {
		Common.dismissProgress();

		if (result.msgProCode.equals(CallbackRegistry.zeroCode)) {
			switch (requestType) {
			// count query
			case 0:
				host.progressHandler.sendEmptyMessage(CurActSnatchFragment.MSG_NONE);
				break;
			// purchase submit
			case 1:
				// Stored before the message is sent, so ProgressHandler finds the card numbers
				// when it handles message 1.
				host.submitResult = result.payload;
				host.progressHandler.sendEmptyMessage(1);
				break;
			}
		} else {
			Common.showSessionDialog(host.context, result.msgProCode, "提示",
					result.msgDesc);
		}
	}
}
