/*
 * Each click opens ActivityPhoneTransfer from the phonetrans package through the owner's
 * startActivityWithBundle helper, passing no extras and applying no double-click guard.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.ui.phonetrans.ActivityPhoneTransfer;

/**
 * 手机转账
 */
class PhoneTransferClickListener implements
		View.OnClickListener {

	final ActivityTransMenu owner;

	PhoneTransferClickListener(ActivityTransMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivityWithBundle(owner.context,
				ActivityPhoneTransfer.class, null);
	}
}
