/*
 * Handles taps on the add button of MainActivity. Unless Common.isDoubleClick reports a repeat, it
 * calls submitSelection once.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The picker's add button: hands the checked contacts back to the caller.
 */
class AddClickListener implements View.OnClickListener {
	final MainActivity owner;

	AddClickListener(MainActivity mainactivity) {
		super();
		owner = mainactivity;
	}

	@Override
	public void onClick(View view) {
		if (Common.isDoubleClick()) {
			return;
		}
		owner.submitSelection();
	}
}
