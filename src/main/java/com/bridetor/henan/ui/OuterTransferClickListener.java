/*
 * Each click opens ActivityOuterTransfer through the owner's startActivityWithBundle helper with
 * no extras and no double-click guard.
 */
package com.bridetor.henan.ui;

import android.view.View;

/**
 * 他行转账
 */
class OuterTransferClickListener implements View.OnClickListener {

	final ActivityTransMenu owner;

	OuterTransferClickListener(ActivityTransMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivityWithBundle(owner.context,
				ActivityOuterTransfer.class, null);
	}

}
