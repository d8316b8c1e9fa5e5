/*
 * Stores the picked region position in activity.selectedIndex, writes the matching
 * Common.COMPANY_NAMES entry into addressText and closes the dialog.
 */
package com.bridetor.henan.ui.payment;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class NumberAddRegionDialogListener implements DialogInterface.OnClickListener {
	
	final NumberAddRegionClickListener owner;
	
	NumberAddRegionDialogListener(NumberAddRegionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The type picker writes this same selectedIndex field, so whichever dialog was used last
		// decides its value.
		owner.activity.selectedIndex = which;
		owner.activity.addressText.setText(Common.COMPANY_NAMES[which]);
		dialog.dismiss();
	}
}
