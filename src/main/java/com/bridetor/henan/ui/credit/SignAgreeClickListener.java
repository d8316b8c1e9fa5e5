/*
 * Moves from the agreement screen to ActivityCreditRepaymentSignApply and copies acct, date and
 * stt into the intent extras. The screen is started for a result with request code 10, so an
 * outcome can come back to the agreement screen.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SignAgreeClickListener implements View.OnClickListener {
	final ActivitycreditReymentSignAgree activity;

	SignAgreeClickListener(ActivitycreditReymentSignAgree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("acct", activity.acct);
		bundle.putString("date", activity.date);
		bundle.putString("stt", activity.stt);
		Intent intent = new Intent(activity.context, ActivityCreditRepaymentSignApply.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 10);
	}

}
