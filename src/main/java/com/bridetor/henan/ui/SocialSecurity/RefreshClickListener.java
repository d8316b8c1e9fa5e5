/*
 * Rebuilds the pay-info result list by calling the list activity's setupList on every click, with
 * no double-click filter.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQueryList activity;
	
	RefreshClickListener(ActivitySecurityPayInfoQueryList listActivity) {
		this.activity = listActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.setupList();
	}
}
