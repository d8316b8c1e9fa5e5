/*
 * Each click opens ActivitySameNameTransfer from the SameName package through the owner's
 * startActivityWithBundle helper, passing no extras and applying no double-click guard.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.ui.SameName.ActivitySameNameTransfer;

/**
 * 同名转账
 */
class SameNameTransferClickListener implements View.OnClickListener {

	final ActivityTransMenu owner;

	SameNameTransferClickListener(ActivityTransMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivityWithBundle(owner.context,
				ActivitySameNameTransfer.class, null);
	}

}
