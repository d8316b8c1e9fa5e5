/*
 * Holds the four text views of one loan-detail row so the adapter can rebind a reused row without
 * looking the views up again.
 */
package com.bridetor.henan.ui.convenient;

import android.widget.TextView;

class LoanDetailViewHolder {
	LoanDetailViewHolder(ActivityConvenientLoanDetailList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanDetailList activity;
	TextView payYear;
	TextView amountSingle;
	TextView amountGov;
	TextView amountSum;
}
