/*
 * Runnable that scrolls the loan-detail activity's scroll view up by one page when run.
 */
package com.bridetor.henan.ui.convenient;

import android.widget.ScrollView;

class LoanDetailScrollTask implements Runnable {
	LoanDetailScrollTask(ActivityConvenientLoanDetailList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanDetailList activity;

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}
}
