/*
 * Each time it runs, calls pageScroll with FOCUS_UP on the activity's scrollView, which moves the
 * view one page toward the top.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

// 自动回至顶部
class BillNoAppearMonthScrollTask implements Runnable {
	final ActivityCreditBillNoAppearMonth activity;

	BillNoAppearMonthScrollTask(ActivityCreditBillNoAppearMonth activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.pageScroll(View.FOCUS_UP);
	}

}
