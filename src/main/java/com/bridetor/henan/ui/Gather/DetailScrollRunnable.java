/*
 * Work item that calls pageScroll with FOCUS_UP on the scroll view of
 * ActivityGatheringQueryDetail, scrolling it up by one page when run.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.ScrollView;

/**
 * Runnable that pages the activity's scroll view back to the top.
 */
class DetailScrollRunnable implements Runnable {

	final ActivityGatheringQueryDetail activity;

	DetailScrollRunnable(final ActivityGatheringQueryDetail activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}

}
