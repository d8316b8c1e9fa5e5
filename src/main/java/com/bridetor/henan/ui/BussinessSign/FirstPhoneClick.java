/*
 * Submits the limits on a click, unless the tap is a double click or the screen's menu is 33; in
 * either case the click does nothing.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.util.Common;

class FirstPhoneClick implements View.OnClickListener {
	
	final ActivityBussinessSignFirstPhone activity;
	
	FirstPhoneClick(ActivityBussinessSignFirstPhone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			if (this.activity.menu != 33) {
				activity.submitLimits();
			}
		}
	}

}
