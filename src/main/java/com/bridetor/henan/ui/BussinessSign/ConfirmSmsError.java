/*
 * Error dialog callback for the SMS confirm reply: it returns
 * ActivityBussinessSignFirstSms.finishCode and closes the SMS confirm screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmSmsError implements ConfirmCallback {

	final ConfirmSmsResponse owner;
	
	ConfirmSmsError(ConfirmSmsResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.activity.setResult(ActivityBussinessSignFirstSms.finishCode);
		this.owner.activity.finish();
	}
	
}
