/*
 * Opens the convenience-card query as menu 53 with service MBS3001600, passing "1" as the last
 * argument where the other menu buttons pass an empty string.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

class MenuBatchClickListener implements View.OnClickListener {
	MenuBatchClickListener(ActivityConvenientMenu activity) {
		this.activity = activity;
	}

	final ActivityConvenientMenu activity;

	@Override
	public void onClick(View v) {
		activity.sendRequestWithTitleAndCode(activity.context, 53,
				"MBS3001600", "", "1");
	}
}
