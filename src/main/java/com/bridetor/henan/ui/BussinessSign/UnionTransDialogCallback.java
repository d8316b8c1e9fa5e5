/*
 * Closes the union transfer activity behind the UnionTransCallback that showed the dialog once the
 * user confirms; the string argument is ignored.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class UnionTransDialogCallback implements ConfirmCallback {
	final UnionTransCallback owner;
	
	UnionTransDialogCallback(UnionTransCallback owner) { this.owner = owner; }
	
	@Override
	public void onConfirm(String e) {
		owner.owner.finish();
	}
}
