package com.bridetor.henan.ui.phonetrans;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The paying-account row: asks for the account list to pick from.
 */
class NumRowClickListener implements View.OnClickListener {
	final ActivityPhoneTransfer activity;

	NumRowClickListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryAutoSetting();
		}
	}
}
