/*
 * Closes the items screen when the user confirms the dialog for an empty successful reply; nothing
 * is retried here.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class BillNoAppearMonthRetryCallback implements ConfirmCallback {
	final BillNoAppearMonthCallback parent;

	BillNoAppearMonthRetryCallback(BillNoAppearMonthCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.finish();
	}

}
