/*
 * Passes the confirm button click to confirmPayment, which checks the fields and sends the
 * request.
 */
package com.bridetor.henan.ui.movie;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final ActivityPlaneConfirm confirmScreen;

	@Override
	public void onClick(View v) {
		confirmScreen.confirmPayment();
	}

	SubmitClickListener(ActivityPlaneConfirm activity) {
		confirmScreen = activity;
	}
}
