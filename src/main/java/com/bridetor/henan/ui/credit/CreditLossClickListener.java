/*
 * Forwards a click on the attached view to ActivityCreditLoss.submitLoss; the listener keeps no
 * state of its own.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class CreditLossClickListener implements android.view.View.OnClickListener {

	final ActivityCreditLoss lossActivity;

	CreditLossClickListener(ActivityCreditLoss activity){
		lossActivity = activity;
	}

	@Override
	public void onClick(View v) {
		lossActivity.submitLoss();

	}

}
