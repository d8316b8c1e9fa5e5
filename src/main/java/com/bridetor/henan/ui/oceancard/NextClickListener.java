/*
 * The confirm screen's next button hands over to ActivityOceanCardRepayConfirm.submitRepay, which
 * checks the password and SMS code.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Checks the password and SMS code and sends the repayment confirmation.
 */
class NextClickListener implements View.OnClickListener {
	final ActivityOceanCardRepayConfirm activity;

	NextClickListener(ActivityOceanCardRepayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// The double-click check keeps a quick second tap from sending the confirmation twice.
			activity.submitRepay();
		}
	}
}
