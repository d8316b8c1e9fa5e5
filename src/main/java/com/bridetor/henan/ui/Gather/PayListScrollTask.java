/*
 * Each run pages ActivityGatherPayList's scroll view up once with pageScroll(FOCUS_UP), which
 * moves up by one visible page rather than jumping straight to the top.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.ScrollView;

/**
 * Runnable that pages the activity's scroll view back to the top.
 */
class PayListScrollTask implements Runnable {

	final ActivityGatherPayList activity;

	PayListScrollTask(final ActivityGatherPayList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}

}
