/*
 * Closes the loan-detail activity when the user confirms the dialog shown for an empty successful
 * reply.
 */
package com.bridetor.henan.ui.convenient;

import com.bridetor.henan.util.ConfirmCallback;

class LoanDetailDismissListener implements ConfirmCallback {
	LoanDetailDismissListener(LoanDetailCallback callback) {
		parent = callback;
	}

	final LoanDetailCallback parent;

	@Override
	public void onConfirm(String action) {
		parent.activity.finish();
	}
}
