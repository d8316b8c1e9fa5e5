/*
 * Dialog callback for the "错误" reply path; it only finishes the phone sign screen and sends
 * nothing again.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class FirstPhoneRetryCallback implements ConfirmCallback {

	final FirstPhoneResponse owner;
	
	FirstPhoneRetryCallback(FirstPhoneResponse response) {
		this.owner = response;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.activity.finish();
	}
	
}
