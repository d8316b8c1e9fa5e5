/*
 * Success dialog callback for the transfer confirm reply: it sets
 * ActivityBussinessSignFirstPhone.resultCode and finishes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmTransSuccess implements ConfirmCallback {
	
	final ConfirmTransResponse owner;
	
	ConfirmTransSuccess(ConfirmTransResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.owner.activity.setResult(ActivityBussinessSignFirstPhone.resultCode);
		this.owner.owner.activity.finish();
	}
	
}
