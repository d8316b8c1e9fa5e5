package com.bridetor.henan.ui.Appointment;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The result screen's button: closes the booking screens with result 11.
 */
class OkClickListener implements View.OnClickListener {
	final ActivitywithdrawOK activity;

	OkClickListener(ActivitywithdrawOK activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}
}
