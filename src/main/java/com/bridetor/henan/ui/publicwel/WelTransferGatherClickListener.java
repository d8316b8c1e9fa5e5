/*
 * Ignores taps that Common.isDoubleClick reports as repeats and otherwise just calls
 * activity.queryTransferLimit, passing nothing from the view.
 */
package com.bridetor.henan.ui.publicwel;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the saved payee list, from which a payee comes back under result code 13.
 */
class WelTransferGatherClickListener implements View.OnClickListener {
	final ActivityWelTransfer activity;

	WelTransferGatherClickListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryTransferLimit();
		}
	}
}
