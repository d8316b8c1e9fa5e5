/*
 * Dialog button handler for ActivityWelcome that only cancels its dialog, whichever button index
 * is passed.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class WelcomeCancelListener implements DialogInterface.OnClickListener {
	final ActivityWelcome owner;

	WelcomeCancelListener(ActivityWelcome owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
