/*
 * Copies the confirm screen's auto checkbox state into autoChecked, which submitPayment reads to
 * decide whether to send the recipient phone.
 */
package com.bridetor.henan.ui.phonetrans;

import android.widget.CompoundButton;

class AutoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityPhoneTransConfirm activity;

	AutoCheckListener(ActivityPhoneTransConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.autoChecked = isChecked;
	}
}
