/*
 * Holds the four text views of one loan query row so the adapter can rebind a reused row without
 * looking the views up again.
 */
package com.bridetor.henan.ui.convenient;

import android.widget.TextView;

class LoanQueryViewHolder {
	LoanQueryViewHolder(ActivityConvenientLoanQueryList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanQueryList activity;
	TextView payYear;
	TextView amountSingle;
	TextView amountGov;
	TextView amountSum;
}
