/*
 * Confirm-dialog callback for PayConfirmResultListener. Whatever string it receives, it sets
 * RESULT_CLOSE_ALL on the listener's activity and finishes that activity.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * Closes the confirm screen with RESULT_CLOSE_ALL, which the pay screen passes on.
 */
class PayConfirmDoneCallback implements ConfirmCallback {

	final PayConfirmResultListener parent;

	PayConfirmDoneCallback(final PayConfirmResultListener parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(final String s) {
		parent.activity.setResult(ActivityGatherFirstMenu.RESULT_CLOSE_ALL);
		parent.activity.finish();
	}
}
