/*
 * Records the picked type position in activity.selectedIndex, shows the matching Common.NET_TYPES
 * entry in electricTypeText and dismisses the dialog.
 */
package com.bridetor.henan.ui.payment;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class NumberAddTypeDialogListener implements DialogInterface.OnClickListener {
	
	final NumberAddTypeClickListener owner;
	
	NumberAddTypeDialogListener(NumberAddTypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.selectedIndex = which;
		owner.activity.electricTypeText.setText(Common.NET_TYPES[which]);
		dialog.dismiss();
	}
}
