/*
 * When the success dialog is confirmed, reaches the loss screen through the owning
 * CreditLossResponseCallback, sets result code 10002 on it and finishes it.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class LossSuccessCallback implements ConfirmCallback {
	final CreditLossResponseCallback parentCallback;

	LossSuccessCallback(CreditLossResponseCallback callback) {
		parentCallback = callback;
	}

	@Override
	public void onConfirm(String message) {
		parentCallback.lossActivity.setResult(10002);
		parentCallback.lossActivity.finish();
	}
}
