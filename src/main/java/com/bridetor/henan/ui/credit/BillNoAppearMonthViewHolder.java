/*
 * Holds the four TextViews of one item row so the adapter can refill a recycled row without
 * calling findViewById again.
 */
package com.bridetor.henan.ui.credit;

import android.widget.TextView;

class BillNoAppearMonthViewHolder {
	TextView dateText;
	TextView accountNumText;
	TextView amountText;
	TextView memoText;

	final ActivityCreditBillNoAppearMonth activity;

	BillNoAppearMonthViewHolder(ActivityCreditBillNoAppearMonth activity) {
		this.activity = activity;
	}
}
