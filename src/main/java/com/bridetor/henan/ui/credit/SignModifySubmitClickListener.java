/*
 * A click calls submitModify on the sign-modify screen; the listener checks nothing itself.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class SignModifySubmitClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignModify activity;

	SignModifySubmitClickListener(ActivityCreditRepaymentSignModify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitModify();
	}

}
