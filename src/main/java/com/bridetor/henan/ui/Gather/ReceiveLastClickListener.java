/*
 * Click handler that only calls the last receive screen's submit method, so all the request logic
 * stays in the activity.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

class ReceiveLastClickListener implements View.OnClickListener {

	final ActivityGatherReceiveLast activity;

	ReceiveLastClickListener(final ActivityGatherReceiveLast activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.submit();
	}

}
