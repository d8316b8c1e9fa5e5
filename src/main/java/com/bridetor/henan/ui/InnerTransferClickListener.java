/*
 * Each click opens ActivityInnerTransfer through the owner's startActivityWithBundle helper with
 * no extras and no double-click guard.
 */
package com.bridetor.henan.ui;

import android.view.View;

/**
 * 本行转账
 */
class InnerTransferClickListener implements View.OnClickListener {

	final ActivityTransMenu owner;

	InnerTransferClickListener(ActivityTransMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivityWithBundle(owner.context,
				ActivityInnerTransfer.class, null);
	}
}
