/*
 * Runnable that calls pageScroll with direction code 33 on the receive screen's scroll view.
 */
package com.bridetor.henan.ui.Gather;

class ScrollToTopRunnable implements Runnable {
	final ActivityGatherReceiveNext owner;

	ScrollToTopRunnable(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void run() {
		owner.scrollView.pageScroll(33);
	}
}
