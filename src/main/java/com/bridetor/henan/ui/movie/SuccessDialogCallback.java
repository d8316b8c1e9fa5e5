/*
 * Confirm callback for the success dialog: sets result 11 on the confirm screen and then closes
 * it, so callers up the chain also close.
 */
package com.bridetor.henan.ui.movie;

import com.bridetor.henan.util.ConfirmCallback;

class SuccessDialogCallback implements ConfirmCallback {

	final TransactionResultHandler transactionHandler;

	@Override
	public void onConfirm(String s) {
		transactionHandler.confirmScreen
				.setResult(11);
		transactionHandler.confirmScreen.finish();
	}

	SuccessDialogCallback(TransactionResultHandler handler) {
		transactionHandler = handler;
	}
}
