/*
 * After confirmation, finishes the owning activity with result code 1321, which the screen that
 * started it receives.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.util.ConfirmCallback;

class ReceiveFinishListener implements ConfirmCallback {
	final ReceiveNextCallback owner;

	ReceiveFinishListener(ReceiveNextCallback receivenextcallback) {
		super();
		owner = receivenextcallback;
	}

	@Override
	public void onConfirm(String s) {
		owner.activity.setResult(1321);
		owner.activity.finish();
	}
}
