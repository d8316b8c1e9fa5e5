package com.bridetor.henan.ui.credit;

import android.os.Bundle;
import android.view.View;

/**
 * Passes acct, date and stt unchanged to the transfer confirmation screen.
 */
class TransInnerNextClickListener implements View.OnClickListener {

	final ActivityCreditTransInner activity;

	TransInnerNextClickListener(ActivityCreditTransInner activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The key names must match what the confirmation screen reads.
		Bundle bundle = new Bundle();
		bundle.putString("acct", activity.acct);
		bundle.putString("date", activity.date);
		bundle.putString("stt", activity.stt);
		activity.startActivityWithBundle(activity.context, ActivityCreditTransInnerConfirm.class, bundle);
	}
}
