/*
 * Keeps smsChecked on ActivitySameNameConfirm in step with the SMS-notice checkbox and enables the
 * mobile field only while it is checked, so submitWithPassword sends the number only then.
 */
package com.bridetor.henan.ui.SameName;

import android.widget.CompoundButton;

class SmsCheckListener implements CompoundButton.OnCheckedChangeListener{
	final ActivitySameNameConfirm activity;
	SmsCheckListener(ActivitySameNameConfirm act){
		activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.smsChecked = isChecked;
		if (isChecked) {
			activity.mobileEdit.setEnabled(true);
		}  else {
			activity.mobileEdit.setEnabled(false);
		}
	}
}
