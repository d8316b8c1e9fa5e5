/*
 * A click calls submitTransfer on the transfer screen; the listener does no checks of its own.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class TransInnerBackClickListener implements View.OnClickListener {
	final ActivityCreditTransInner activity;

	TransInnerBackClickListener(ActivityCreditTransInner activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTransfer();
	}

}
