/*
 * Each click calls sendRequestWithTitle on the credit activity with its context and the fixed
 * arguments 60, "1" and "1".
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class CreditQueryClickListener implements View.OnClickListener {

	final ActivityPayCredit activity;
	
	CreditQueryClickListener(ActivityPayCredit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendRequestWithTitle(activity.context,
				60, "1", "1");
	}

}
