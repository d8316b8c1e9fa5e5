/*
 * Each click calls deletePayNumber on the owning delete activity, and the listener keeps no state
 * of its own.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class NumberDeleteClickListener implements View.OnClickListener {
	
	final ActivityPayNumberDelete activity;

	NumberDeleteClickListener(ActivityPayNumberDelete activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deletePayNumber();
	}

}
