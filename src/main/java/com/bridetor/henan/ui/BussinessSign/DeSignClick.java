/*
 * Forwards a click to the cancel screen's confirmCancel, with no double-click guard.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

class DeSignClick implements View.OnClickListener {

	final ActivityBussinessDeSign activity;
	
	DeSignClick(ActivityBussinessDeSign activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.confirmCancel();
	}

}
