/*
 * Copies the SMS-notice check box of ActivityPhoneTransConfirmScan into the activity's
 * autoSelected field on every change. The activity reads the box's current state from that flag
 * rather than from the view.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

/**
 * "Notify the payee by SMS": while checked the payee's mobile number is sent as bPhoneNumber.
 */
class ConfirmScanAutoCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanAutoCheckListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.autoSelected = isChecked;
	}
}
