/*
 * Passes the OK button's click on to ActivityGatherPayFirst.pay(). Clicks that
 * Common.isDoubleClick flags are dropped, so a fast second tap does not call pay() again.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The pay screen's OK button: sends the payment for the chosen account.
 */
class PayOkClickListener implements View.OnClickListener {
	final ActivityGatherPayFirst owner;

	PayOkClickListener(ActivityGatherPayFirst activitygatherpayfirst) {
		super();
		owner = activitygatherpayfirst;
	}

	@Override
	public void onClick(View view) {
		if (Common.isDoubleClick()) {
			return;
		}
		owner.pay();
	}
}
