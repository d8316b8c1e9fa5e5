/*
 * Forwards a click to the online sign screen's queryLimits, skipping taps that count as double
 * clicks.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.util.Common;

class FirstOnlineClick implements View.OnClickListener {

	final ActivityBussinessSignFirstonline activity;
	
	FirstOnlineClick(ActivityBussinessSignFirstonline activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryLimits();
		}
	}

}
