/*
 * Mirrors the save-payee check box into activity.saveAcctFlag, which WelTransferResultCallback
 * later sends to the confirm screen as isSavePyeAcct.
 */
package com.bridetor.henan.ui.publicwel;

import android.widget.CompoundButton;

/**
 * Keeps saveAcctFlag in step with the save-payee check box: "1" when checked, "0" when not.
 */
class WelTransferAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityWelTransfer activity;

	WelTransferAutoCheckListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Reads autoCheckBox itself rather than the isChecked argument, so the flag follows that
		// box whichever button fired.
		if (activity.autoCheckBox.isChecked()) {
			activity.saveAcctFlag = "1";
		} else {
			activity.saveAcctFlag = "0";
		}
	}
}
