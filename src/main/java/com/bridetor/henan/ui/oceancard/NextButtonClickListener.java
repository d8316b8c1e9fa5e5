/*
 * The repayment screen's next button hands over to ActivityOceanCardRepayPre.submitRepay, which
 * checks the inputs and sends the trial.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Checks the repayment inputs and sends the repayment trial.
 */
class NextButtonClickListener implements View.OnClickListener {
	final ActivityOceanCardRepayPre activity;

	NextButtonClickListener(ActivityOceanCardRepayPre activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// Guarded by the double-click check, so one tap sends at most one trial.
			activity.submitRepay();
		}
	}
}
