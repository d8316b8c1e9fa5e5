/*
 * Closes the online signing activity behind the OnlineCallback that showed the dialog once the
 * user confirms; the string argument is ignored.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class OnlineDialogCallback implements ConfirmCallback {
	final OnlineCallback owner;
	
	OnlineDialogCallback(OnlineCallback owner) { this.owner = owner; }

	@Override
	public void onConfirm(String e) {
		owner.owner.finish();
	}
}
