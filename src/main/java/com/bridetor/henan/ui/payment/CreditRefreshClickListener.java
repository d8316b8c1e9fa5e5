/*
 * Each click calls submit on the owning credit activity, and the listener keeps no state beyond
 * that reference.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class CreditRefreshClickListener implements View.OnClickListener {
	
	final ActivityPayCredit activity;
	
	CreditRefreshClickListener(ActivityPayCredit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
