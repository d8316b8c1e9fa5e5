/*
 * Dialog callback that closes the activity held by its BussinessDeSignCallback owner, first
 * setting result code 12345.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.util.ConfirmCallback;

class ExitOnResultCallback implements ConfirmCallback {

	final BussinessDeSignCallback owner;
	
	ExitOnResultCallback(BussinessDeSignCallback c) {
		this.owner = c;
	}

	@Override
	public void onConfirm(String message) {
		this.owner.owner.setResult(12345);
		this.owner.owner.finish();
	}
	
}
