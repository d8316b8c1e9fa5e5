/*
 * Dialog callback for a successful online confirm: like the error callback, it returns
 * ActivityBussinessSignFirstPhone.resultCode and finishes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmNextOnlineSuccess implements ConfirmCallback {

	final ConfirmNextOnlineResponse owner;
	
	ConfirmNextOnlineSuccess(ConfirmNextOnlineResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.owner.activity.setResult(ActivityBussinessSignFirstPhone.resultCode);
		this.owner.owner.activity.finish();
	}
	
}
