/*
 * Handles taps on the account row of ActivityWithdrawQueryFirst. Unless Common.isDoubleClick
 * reports a repeat tap, it asks the activity to query the account list.
 */
package com.bridetor.henan.ui.Appointment;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The account row: fetches the accounts to choose from.
 */
class QueryAccountClickListener implements View.OnClickListener {
	final ActivityWithdrawQueryFirst activity;

	QueryAccountClickListener(ActivityWithdrawQueryFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryAccountList();
		}
	}
}
