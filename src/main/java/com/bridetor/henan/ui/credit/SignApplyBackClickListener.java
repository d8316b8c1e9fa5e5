/*
 * A click only calls queryAgreement on the sign-apply screen; this listener does no navigation
 * itself.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class SignApplyBackClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignApply activity;

	public SignApplyBackClickListener(ActivityCreditRepaymentSignApply activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.queryAgreement();
	}

}
