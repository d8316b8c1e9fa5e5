/*
 * Forwards every tap on the submit button to the repayment activity's submitRepay, with no
 * double-click check here.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

class RepaySubmitClickListener implements View.OnClickListener {
	final ActivityLoanrepay activity;

	RepaySubmitClickListener(ActivityLoanrepay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitRepay();
	}
}
