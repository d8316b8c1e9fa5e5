/*
 * The first screen's submit button passes the click to ActivityPlaneFirst.submitOrder, unless the
 * double-click check drops it.
 */
package com.bridetor.henan.ui.movie;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The first screen's submit button: sends the order with the chosen pay account.
 */
class PlaneFirstClickListener implements View.OnClickListener {

	final ActivityPlaneFirst firstScreen;

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// The order and the pay account are gathered by submitOrder, not here.
		firstScreen.submitOrder();
	}

	PlaneFirstClickListener(ActivityPlaneFirst activity) {
		firstScreen = activity;
	}
}
