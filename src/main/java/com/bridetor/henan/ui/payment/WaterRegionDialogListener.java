/*
 * Records the picked region position in activity.selectedIndex, which WaterQueryCallback later
 * uses to pick the region code, then shows the name and closes the dialog.
 */
package com.bridetor.henan.ui.payment;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class WaterRegionDialogListener implements DialogInterface.OnClickListener {

	final WaterRegionClickListener owner;
	
	WaterRegionDialogListener(WaterRegionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.selectedIndex = which;
		owner.activity.payTypeText.setText(Common.COMPANY_NAMES[which]);
		dialog.dismiss();
	}
}
