/*
 * Loads the next page of loan details when the more button is clicked.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

class LoanDetailMoreClickListener implements View.OnClickListener {
	LoanDetailMoreClickListener(ActivityConvenientLoanDetailList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanDetailList activity;

	@Override
	public void onClick(View v) {
		// pageNo moves by 10 per click, so 1 becomes 11, before loadPage reads it.
		activity.pageNo = activity.pageNo + 10;
		activity.loadPage();
	}
}
