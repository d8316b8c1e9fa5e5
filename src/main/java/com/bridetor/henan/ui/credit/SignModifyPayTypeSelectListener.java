/*
 * Stores the repayment type picked in the list dialog on the sign-modify screen and closes the
 * dialog.
 */
package com.bridetor.henan.ui.credit;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class SignModifyPayTypeSelectListener implements DialogInterface.OnClickListener {
	final SignModifyPayTypeClickListener parent;

	SignModifyPayTypeSelectListener(SignModifyPayTypeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row index in Common.BALANCE_TYPES, so the stored index and the label shown
		// next both come from that one row.
		parent.activity.repayCodeIndex = which;
		parent.activity.payTypeView.setText(Common.BALANCE_TYPES[which]);
		dialog.dismiss();
	}

}
