/*
 * Dialog callback for a failed confirm reply: it returns
 * ActivityBussinessSignFirstPhone.resultCode and closes the confirm screen, reached through the
 * response and click owners.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmNextError implements ConfirmCallback {

	final ConfirmNextResponse owner;
	
	ConfirmNextError(ConfirmNextResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.owner.activity.setResult(ActivityBussinessSignFirstPhone.resultCode);
		this.owner.owner.activity.finish();
	}
	
}
