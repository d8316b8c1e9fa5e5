/*
 * Closes the SMS signing activity behind the SmsSignCallback that showed the dialog once the user
 * confirms; the string argument is ignored.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class SmsSignDialogCallback implements ConfirmCallback {
	final SmsSignCallback owner;
	
	SmsSignDialogCallback(SmsSignCallback owner) { this.owner = owner; }
	
	@Override
	public void onConfirm(String e) {
		owner.owner.finish();
	}
}
