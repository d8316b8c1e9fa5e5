/*
 * Each click calls submitWaterPay on the owning water activity, and the listener adds no checks of
 * its own.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class WaterRefreshClickListener implements View.OnClickListener {
	
	final ActivityPayWater activity;
	
	WaterRefreshClickListener(ActivityPayWater activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitWaterPay();
	}

}
