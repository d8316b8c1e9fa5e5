/*
 * On a click not flagged by Common.isDoubleClick, sets result code 11 on ActivityHelpFarmersOK and
 * finishes it, so the caller's onActivityResult receives 11.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The result screen's button: closes the withdrawal screens with result 11.
 */
class OkClickListener implements View.OnClickListener {
	final ActivityHelpFarmersOK activity;

	OkClickListener(ActivityHelpFarmersOK activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// setResult must come before finish() for the caller to receive 11.
			activity.setResult(11);
			activity.finish();
		}
	}
}
