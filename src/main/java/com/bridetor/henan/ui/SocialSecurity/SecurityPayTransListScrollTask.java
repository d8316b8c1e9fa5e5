/*
 * A Runnable that calls pageScroll(View.FOCUS_UP) on the activity's scrollView, moving it up by
 * one page.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 滑动控件Runnable 
 *
 */
class SecurityPayTransListScrollTask implements Runnable {

	final ActivitySecurityPayTransList activity;
	
	SecurityPayTransListScrollTask(ActivitySecurityPayTransList activity){
		this.activity = activity;
	}

	public void run() {
		activity.scrollView.pageScroll(View.FOCUS_UP);
	}
}
