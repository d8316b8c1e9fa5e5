/*
 * Runs when the user confirms the success dialog. It sets result code 1321 on the last receive
 * screen and closes it, ignoring the code passed in.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.util.ConfirmCallback;

class ReceiveLastDoneCallback implements ConfirmCallback {

	final ReceiveLastQueryCallback parent;

	ReceiveLastDoneCallback(final ReceiveLastQueryCallback temp) {
		parent = temp;
	}

	@Override
	public void onConfirm(final String msgProCode) {
		parent.activity.setResult(1321);
		parent.activity.finish();
	}
}
