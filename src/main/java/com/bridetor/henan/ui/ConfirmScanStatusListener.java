/*
 * Runs one step of the polling loop of ActivityPhoneTransConfirmScan. Each successful state reply
 * either posts QUERY_STATUS again through the activity's handler or stops the loop by showing
 * resubmitButton.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Reply to the state query (MBS1100020). stt "0": the payee has not scanned the code yet, so the
 * state is asked for again later. Any other state ends the waiting, and the button that asks
 * for a new SMS code is shown.
 */
class ConfirmScanStatusListener implements LoginListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanStatusListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// Because the literal is on the left, a missing stt gives false and is handled as a
			// finished state.
			if ("0".equals(response.payload.get("stt"))) {
				activity.handler.sendEmptyMessageDelayed(ConfirmScanHandler.QUERY_STATUS,
						ConfirmScanHandler.QUERY_DELAY);
			} else {
				activity.resubmitButton.setVisibility(View.VISIBLE);
			}
		} else {
			// An error reply also ends the polling, since nothing is posted again.
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
