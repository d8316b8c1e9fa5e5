/*
 * Sends menu code 52 with transaction code MBS3001600 and two empty strings through the activity's
 * sendRequestWithTitleAndCode on every tap.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

/**
 * Opens the card's loan transactions (贷款明细) as menu 52: the card picked from the account list
 * goes to ActivityConvenientLoanDetailList.
 */
class MenuDetailClickListener implements View.OnClickListener {
	MenuDetailClickListener(ActivityConvenientMenu activity) {
		this.activity = activity;
	}

	final ActivityConvenientMenu activity;

	@Override
	public void onClick(View v) {
		activity.sendRequestWithTitleAndCode(activity.context, 52,
				"MBS3001600", "", "");
	}
}
