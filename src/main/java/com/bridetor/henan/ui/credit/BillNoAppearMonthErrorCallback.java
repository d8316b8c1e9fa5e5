/*
 * Closes the items screen once the user confirms the dialog that BillNoAppearMonthCallback shows
 * for an unexpected reply code.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class BillNoAppearMonthErrorCallback implements ConfirmCallback {
	final BillNoAppearMonthCallback parent;

	BillNoAppearMonthErrorCallback(BillNoAppearMonthCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.finish();
	}

}
