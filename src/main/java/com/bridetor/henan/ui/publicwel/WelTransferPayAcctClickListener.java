/*
 * Ignores repeated taps flagged by Common.isDoubleClick and otherwise just calls
 * activity.queryOuterGatherList, passing nothing from the tapped view.
 */
package com.bridetor.henan.ui.publicwel;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the account picker, which returns the pay account under result code 1333.
 */
class WelTransferPayAcctClickListener implements View.OnClickListener {
	final ActivityWelTransfer activity;

	WelTransferPayAcctClickListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryOuterGatherList();
		}
	}
}
