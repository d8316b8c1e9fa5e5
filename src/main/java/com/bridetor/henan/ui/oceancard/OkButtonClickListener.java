/*
 * The repayment result's ok button sets result code 11 and closes the screen. Each screen below
 * that receives 11 closes in turn.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Ends the repayment: result code 11 closes the screens of the flow back to the menu.
 */
class OkButtonClickListener implements View.OnClickListener {
	final ActivityOceanCardRepayOK activity;

	OkButtonClickListener(ActivityOceanCardRepayOK activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// The result must be set before finish so that it reaches the caller.
			activity.setResult(11);
			activity.finish();
		}
	}
}
