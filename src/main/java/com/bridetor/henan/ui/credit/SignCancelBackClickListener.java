/*
 * A click calls submitCancel on the sign-cancel screen; the listener does no checks of its own.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class SignCancelBackClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignCancel activity;

	public SignCancelBackClickListener(ActivityCreditRepaymentSignCancel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitCancel();
	}

}
