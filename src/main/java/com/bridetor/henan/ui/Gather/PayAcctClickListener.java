/*
 * Handles taps on the pay-account field of ActivityGatherPayFirst. Unless Common.isDoubleClick
 * reports a repeat, it calls sendRequest with the activity's context and 0.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The pay account field: queries the account list and opens the account picker, which returns
 * the chosen account under result code 1333.
 */
class PayAcctClickListener implements View.OnClickListener {
	final ActivityGatherPayFirst owner;

	PayAcctClickListener(ActivityGatherPayFirst activitygatherpayfirst) {
		super();
		owner = activitygatherpayfirst;
	}

	@Override
	public void onClick(View view) {
		if (Common.isDoubleClick()) {
			return;
		}
		owner.sendRequest(owner.context, 0);
	}
}
