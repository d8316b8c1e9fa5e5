/*
 * Scrolls the first screen's ScrollView up one page; 33 is View.FOCUS_UP.
 */
package com.bridetor.henan.ui.movie;

class ScrollToTopRunnableFirst implements Runnable {

	final ActivityPlaneFirst firstScreen;

	@Override
	public void run() {
		firstScreen.scrollView.pageScroll(33);
	}

	ScrollToTopRunnableFirst(ActivityPlaneFirst activity) {
		firstScreen = activity;
	}
}
