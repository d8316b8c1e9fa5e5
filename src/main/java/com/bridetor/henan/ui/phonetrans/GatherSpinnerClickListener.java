package com.bridetor.henan.ui.phonetrans;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

/**
 * 选择收款人: picks the payee's mobile number from the phone's contacts. The picker suits the SDK
 * version as in onActivityResult, which reads the number back under request code 11111.
 */
class GatherSpinnerClickListener implements View.OnClickListener {
	final ActivityPhoneTransfer activity;

	GatherSpinnerClickListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			if (Common.isEmpty(Common.getSdkVersion()) || Integer.parseInt(Common.getSdkVersion()) <= 5) {
				activity.contactReader = new ContactsPickerLegacy();
			} else {
				activity.contactReader = new ContactsPickerNew();
			}
			activity.startActivityForResult(activity.contactReader.createPickIntent(), 11111);
		}
	}
}
