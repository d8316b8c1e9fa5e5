/*
 * Starts the card query under menu 51 with service MBS3001600; only the menu id differs from the
 * query button, which uses 50.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

class MenuRecoveryClickListener implements View.OnClickListener {
	MenuRecoveryClickListener(ActivityConvenientMenu activity) {
		this.activity = activity;
	}

	final ActivityConvenientMenu activity;

	@Override
	public void onClick(View v) {
		activity.sendRequestWithTitleAndCode(activity.context, 51,
				"MBS3001600", "", "");
	}
}
