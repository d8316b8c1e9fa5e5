/*
 * Dialog button handler for ActivityRelease that only cancels the dialog it is attached to,
 * whichever button index is passed.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class ReleaseCancelListener implements DialogInterface.OnClickListener {

	final ActivityRelease owner;

	ReleaseCancelListener(ActivityRelease owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
