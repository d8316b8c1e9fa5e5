package com.bridetor.henan.ui.phonetrans;

import android.widget.CompoundButton;

/**
 * "Save the payee": saveFlag is sent as isSavePyeAcct, "1" while checked and "0" when not.
 */
class TransferAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityPhoneTransfer activity;

	TransferAutoCheckListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.autoEnabled = isChecked;
		activity.saveFlag = isChecked ? "1" : "0";
	}
}
