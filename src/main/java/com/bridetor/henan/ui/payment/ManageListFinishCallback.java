/*
 * When the confirm dialog is accepted, finishes the list activity reached through the owning query
 * callback, and the passed string is not read.
 */
package com.bridetor.henan.ui.payment;

import com.bridetor.henan.util.ConfirmCallback;

class ManageListFinishCallback implements ConfirmCallback {
	
	final ManageListQueryCallback owner;
	
	ManageListFinishCallback(ManageListQueryCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String password) {
		owner.activity.finish();
	}

}
