/*
 * Closes the loan query activity when the user confirms the dialog shown for a failed query reply.
 */
package com.bridetor.henan.ui.convenient;

import com.bridetor.henan.util.ConfirmCallback;

class LoanQueryDismissListener implements ConfirmCallback {
	 LoanQueryDismissListener(LoanQueryCallback callback) {
		parent = callback;
	}

	final LoanQueryCallback parent;

	@Override
	public void onConfirm(String action) {
		parent.activity.finish();
	}
}
