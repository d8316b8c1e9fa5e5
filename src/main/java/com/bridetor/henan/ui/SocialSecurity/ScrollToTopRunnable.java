/*
 * Scrolls the list activity's scroll view up by one page; 33 is View.FOCUS_UP.
 */
package com.bridetor.henan.ui.SocialSecurity;

class ScrollToTopRunnable implements Runnable {
	final ActivitySecurityPayInfoQueryList activity;
	
	ScrollToTopRunnable(ActivitySecurityPayInfoQueryList listActivity) {
		this.activity = listActivity;
	}
	
	@Override
	public void run() {
		this.activity.scrollView.pageScroll(33);
	}
}
