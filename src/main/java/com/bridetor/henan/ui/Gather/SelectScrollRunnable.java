/*
 * Runnable that calls pageScroll with direction code 33 on this select screen's scroll view.
 */
package com.bridetor.henan.ui.Gather;

class SelectScrollRunnable implements Runnable {
	final ActivityGatherSelect owner;

	SelectScrollRunnable(ActivityGatherSelect activitygatherselect) {
		super();
		owner = activitygatherselect;
	}

	@Override
	public void run() {
		owner.scrollView.pageScroll(33);
	}
}
