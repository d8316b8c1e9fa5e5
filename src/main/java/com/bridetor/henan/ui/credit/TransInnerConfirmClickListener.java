package com.bridetor.henan.ui.credit;

import android.view.View;

class TransInnerConfirmClickListener implements View.OnClickListener {

	final ActivityCreditTransInnerConfirm activity;

	TransInnerConfirmClickListener(ActivityCreditTransInnerConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
