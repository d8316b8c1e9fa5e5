/*
 * Calls finish on the month field of the given BillMonthCallback when the user confirms the
 * dialog; the code argument is ignored.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class ActivityFinishCallback implements ConfirmCallback {
	final BillMonthCallback activity;

	ActivityFinishCallback(BillMonthCallback activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.month.finish();
	}

}
