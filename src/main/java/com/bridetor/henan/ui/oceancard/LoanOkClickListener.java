/*
 * The credit-line page's ok button closes that page.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Closes the credit-line page and returns to the account list.
 */
class LoanOkClickListener implements View.OnClickListener {
	final ActivityOceanCardLoan activity;

	LoanOkClickListener(ActivityOceanCardLoan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// No result code is set, so the screens below stay open.
			activity.finish();
		}
	}
}
