package com.bridetor.henan.ui.credit;

import android.os.Bundle;
import android.view.View;

/**
 * Passes acct, date and stt unchanged, with the receiving account and the amount, to the transfer
 * confirmation screen.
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
		bundle.putString("payacct", activity.payAcctText.getText().toString());
		bundle.putString("paymoney", activity.payMoneyInput.getText().toString());
		activity.startActivityWithBundle(activity.context, ActivityCreditTransInnerConfirm.class, bundle);
	}
}
