/*
 * A click calls refreshList on the items screen; the listener changes no data itself.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class BillNoAppearMonthRefreshListener implements View.OnClickListener {
	final ActivityCreditBillNoAppearMonth activity;

	BillNoAppearMonthRefreshListener(ActivityCreditBillNoAppearMonth activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshList();
	}

}
