/*
 * Scrolls the details screen's scroll view up by one page when run, using the activity's
 * scrollView field.
 */
package com.bridetor.henan.ui.credit;

import android.widget.ScrollView;

class CardDetailsScrollTask implements Runnable {

	final ActivityCreditCardListDetails detailsActivity;

	CardDetailsScrollTask(ActivityCreditCardListDetails activity) {
		detailsActivity = activity;
	}

	@Override
	public void run() {
		detailsActivity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}
}
