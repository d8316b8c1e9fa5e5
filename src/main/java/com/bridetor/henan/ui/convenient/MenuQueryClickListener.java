package com.bridetor.henan.ui.convenient;

import android.view.View;

/**
 * Opens the card query as menu 50. All four menu buttons send the same service code.
 */
class MenuQueryClickListener implements View.OnClickListener {
	MenuQueryClickListener(ActivityConvenientMenu activity) {
		this.activity = activity;
	}

	final ActivityConvenientMenu activity;

	@Override
	public void onClick(View v) {
		activity.sendRequestWithTitleAndCode(activity.context, 50,
				"MBS3001600", "", "");
	}
}
