/*
 * Click handler that asks Common.callPhone to dial a fixed number for the ActivityService screen,
 * unless Common.isDoubleClick reports a repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class HotlineCallListener implements View.OnClickListener {
	final ActivityService owner;

	HotlineCallListener(ActivityService owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Common.callPhone("00000", owner);
		}
	}
}
