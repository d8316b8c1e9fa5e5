/*
 * Dialog callback that only finishes the phone sign screen; no result code is set before it
 * closes.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class FirstPhoneCancelCallback implements ConfirmCallback {

	final FirstPhoneResponse owner;
	
	FirstPhoneCancelCallback(FirstPhoneResponse response) {
		this.owner = response;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.activity.finish();
	}
	
}
