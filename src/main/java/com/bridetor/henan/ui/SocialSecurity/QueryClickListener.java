/*
 * Calls the activity's sendQuery on a tap, skipping taps that Common.isDoubleClick flags so a
 * quick repeat does not send the query twice.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

class QueryClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;
	
	QueryClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.sendQuery();
		}
	}
}
