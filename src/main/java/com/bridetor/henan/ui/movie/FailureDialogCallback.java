/*
 * Confirm callback for the failure dialog: closes the payment confirm screen without setting any
 * result code.
 */
package com.bridetor.henan.ui.movie;

import com.bridetor.henan.util.ConfirmCallback;

class FailureDialogCallback implements ConfirmCallback {

	final TransactionResultHandler transactionHandler;

	@Override
	public void onConfirm(String s) {
		transactionHandler.confirmScreen.finish();
	}

	FailureDialogCallback(TransactionResultHandler handler) {
		transactionHandler = handler;
	}
}
