/*
 * Serves as the confirm action for both TransInnerConfirmResultCallback and
 * TransInnerSmsCodeCallback; it ignores the code argument and finishes the screen.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * Closes the confirmation of the transfer out of the card once its message is confirmed.
 */
class TransInnerFinishCallback implements ConfirmCallback {
	final ActivityCreditTransInnerConfirm activity;

	TransInnerFinishCallback(ActivityCreditTransInnerConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.finish();
	}
}
