package com.bridetor.henan.ui.credit;

import android.view.View;

/**
 * Calls submitSignApply on the sign-apply screen when clicked.
 */
class SignApplySubmitClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignApply activity;

	SignApplySubmitClickListener(ActivityCreditRepaymentSignApply activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitSignApply();
	}

}
