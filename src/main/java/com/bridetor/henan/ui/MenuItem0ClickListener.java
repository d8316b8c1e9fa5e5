/*
 * Forwards a single tap to menuActivity.sendAccountQuery; Common.isDoubleClick filters repeated
 * taps so only one balance request is sent.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 余额查询: asks for the shown account's balance.
 */
class MenuItem0ClickListener implements View.OnClickListener {

	final ActivityAccountMenu menuActivity;

	MenuItem0ClickListener(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			menuActivity.sendAccountQuery();
		}
	}
}
