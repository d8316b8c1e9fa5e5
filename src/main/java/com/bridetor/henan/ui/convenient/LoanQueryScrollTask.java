/*
 * Runnable that scrolls the loan query activity's scroll view up by one page when run.
 */
package com.bridetor.henan.ui.convenient;

import android.widget.ScrollView;

class LoanQueryScrollTask implements Runnable {
	LoanQueryScrollTask(ActivityConvenientLoanQueryList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanQueryList activity;

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}
}
