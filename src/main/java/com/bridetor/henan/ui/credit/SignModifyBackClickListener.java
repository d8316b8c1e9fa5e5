/*
 * A click only calls queryAgreement on the sign-modify screen; this listener does no navigation
 * itself.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class SignModifyBackClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignModify activity;

	public SignModifyBackClickListener(ActivityCreditRepaymentSignModify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.queryAgreement();
	}

}
