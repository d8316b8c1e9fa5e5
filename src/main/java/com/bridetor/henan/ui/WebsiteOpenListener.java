/*
 * On a click that is not a repeat, it passes a fixed site address and the owner activity to
 * ActivityService.openUrl.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class WebsiteOpenListener implements View.OnClickListener {
	final ActivityService owner;

	WebsiteOpenListener(ActivityService owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			ActivityService.openUrl("http://www.bank.example/", owner);
		}
	}
}
