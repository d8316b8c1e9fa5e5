/*
 * Starts the polling loop of ActivityPhoneTransConfirmScan. On success it posts a delayed
 * QUERY_STATUS to the activity's ConfirmScanHandler, which then asks for the transfer state. A
 * failure shows the session dialog and starts no polling.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Reply to the validate-code request (MBS1000040) made when the QR code is shown: the loading bar
 * goes and the transfer's state is asked for until the payee has scanned the code.
 */
class ConfirmScanCodeListener implements LoginListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanCodeListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// The loading bar is hidden for both outcomes.
		activity.loadingBar.setVisibility(View.GONE);
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.handler.sendEmptyMessageDelayed(ConfirmScanHandler.QUERY_STATUS,
					ConfirmScanHandler.QUERY_DELAY);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
