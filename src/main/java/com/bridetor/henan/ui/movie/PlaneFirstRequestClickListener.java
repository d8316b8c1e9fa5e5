/*
 * A click on the pay account field sends the account-list request through the activity's
 * sendRequest with flag 0. The picker that follows returns the chosen account under result code
 * 1333.
 */
package com.bridetor.henan.ui.movie;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The pay account field: queries the account list and opens the account picker, which returns
 * the chosen account under result code 1333.
 */
class PlaneFirstRequestClickListener implements View.OnClickListener {

	final ActivityPlaneFirst firstScreen;

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// Flag 0 is passed to sendRequest for this screen. The menu screens pass 20 to 22.
		firstScreen.sendRequest(firstScreen.context, 0);
	}

	PlaneFirstRequestClickListener(ActivityPlaneFirst activity) {
		firstScreen = activity;
	}
}
