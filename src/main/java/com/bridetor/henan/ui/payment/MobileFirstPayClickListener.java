package com.bridetor.henan.ui.payment;

import android.view.View;

/**
 * On click, picks a submit method from the activity's flags in a fixed order: submitPay for
 * electric, then submitAutoPay for water, then submitLocalPay for mobile.
 */
class MobileFirstPayClickListener implements View.OnClickListener {

	final ActivityPayMobileFirst activity;
	
	MobileFirstPayClickListener(ActivityPayMobileFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If no flag is set the click does nothing, and if several are set the first in this order
		// wins.
		if(activity.isElectric) {
			activity.submitPay();
		} else if(activity.isWater) {
			activity.submitAutoPay();
		} else if(activity.isMobile) {
			activity.submitLocalPay();
		}
	}

}
