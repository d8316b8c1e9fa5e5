/*
 * Click handler that asks Common.callPhone to dial a fixed number for ActivityService, unless
 * Common.isDoubleClick reports a repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class PhoneCallListener implements
		View.OnClickListener {
	final ActivityService owner;

	PhoneCallListener(ActivityService owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Common.callPhone("000000000", owner);
		}
	}
}
