/*
 * Runnable that calls pageScroll with direction code 33 on the select screen's scroll view.
 */
package com.bridetor.henan.ui.Gather;

class Select1ScrollRunnable implements Runnable {
	final ActivityGatherSelect1 owner;

	Select1ScrollRunnable(ActivityGatherSelect1 activitygatherselect1) {
		super();
		owner = activitygatherselect1;
	}

	@Override
	public void run() {
		owner.scrollView.pageScroll(33);
	}
}
