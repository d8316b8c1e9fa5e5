/*
 * Scrolls the confirm screen's ScrollView up one page; 33 is View.FOCUS_UP.
 */
package com.bridetor.henan.ui.movie;

class ScrollToTopRunnable implements Runnable {

	final ActivityPlaneConfirm confirmScreen;

	@Override
	public void run() {
		confirmScreen.scrollView.pageScroll(33);
	}

	ScrollToTopRunnable(ActivityPlaneConfirm activity) {
		confirmScreen = activity;
	}
}
