/*
 * Passes only the code and description of a ResponseTransferFee reply to
 * ConfirmScanPayListener.showResult. A new ConfirmScanPayListener is created for the same activity
 * on each reply.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;

/**
 * Reply to a transfer confirmation (TransferConfirmRequest): the same result pages as the payment.
 */
class ConfirmScanTransferListener implements NoticeListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanTransferListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		new ConfirmScanPayListener(activity).showResult(response.msgProCode, response.msgDesc);
	}
}
