/*
 * When run, pages the list activity's scrollView upward with pageScroll(FOCUS_UP), and as a
 * Runnable it can be posted to run after layout.
 */
package com.bridetor.henan.ui.payment;

import android.widget.ScrollView;

class ManageListScrollRunnable implements Runnable {

	final ActivityPayNumberManageList activity;
	
	ManageListScrollRunnable(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}

}
