/*
 * Dialog button handler that calls Common.reset and then cancels the dialog, ignoring which button
 * index was pressed.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class ResetCancelListener implements DialogInterface.OnClickListener {

	final ResetDialogHost owner;

	ResetCancelListener(ResetDialogHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Common.reset();
		dialog.cancel();
	}

}
