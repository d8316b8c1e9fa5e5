/*
 * Forwards any click on the view it is set on straight to the receive screen's submitReceive,
 * adding no checks of its own.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final ActivityGatherReceiveNext owner;

	SubmitClickListener(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void onClick(View view) {
		owner.submitReceive();
	}
}
