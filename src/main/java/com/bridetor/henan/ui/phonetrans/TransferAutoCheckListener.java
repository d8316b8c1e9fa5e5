package com.bridetor.henan.ui.phonetrans;

import android.widget.CompoundButton;

/**
 * autoEnabled mirrors the checkbox: ticked, 下一步 sends the transfer by SMS code, else directly.
 */
class TransferAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityPhoneTransfer activity;

	TransferAutoCheckListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.autoEnabled = isChecked;
	}
}
