/*
 * Handles the fee query response for the confirm screen. On the success code it stores the
 * returned sequence number and fee; otherwise it shows a dialog with the server's code and
 * description.
 */
package com.bridetor.henan.ui.phonetrans;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

class FeeQueryCallback implements QuotaListener {
	final ActivityPhoneTransConfirm activity;

	FeeQueryCallback(ActivityPhoneTransConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode
				.equals(CallbackRegistry.zeroCode)) {
			// Replaces the seqNb that came with the Intent, so the next submitPayment sends the
			// server's new sequence number.
			activity.seqNb = response.seqNo;
			activity.feeView.setText(response.fee);
		} else {
			Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
