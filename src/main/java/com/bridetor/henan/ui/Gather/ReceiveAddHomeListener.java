/*
 * Click handler that returns to MainActivity. It passes along the add screen's extras bundle
 * through the activity's startActivityWithBundle helper.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

class ReceiveAddHomeListener implements View.OnClickListener {

	final ActivityGatherReceiveAdd activity;

	ReceiveAddHomeListener(final ActivityGatherReceiveAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.startActivityWithBundle(activity.context, MainActivity.class, activity.extras);
	}

}
