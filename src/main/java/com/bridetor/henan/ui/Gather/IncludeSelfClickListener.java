/*
 * When tapped, opens a dialog that lists the owner's yesNoOptions. IncludeSelfDialogListener
 * handles the chosen index, which becomes the pick mode.
 */
package com.bridetor.henan.ui.Gather;

import android.app.AlertDialog;
import android.view.View;

class IncludeSelfClickListener implements View.OnClickListener {
	final ActivityGatherReceiveNext owner;

	IncludeSelfClickListener(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void onClick(View view) {
		(new AlertDialog.Builder(owner.context))
				.setTitle("是否包含本人")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setItems(owner.yesNoOptions, new IncludeSelfDialogListener(this))
				.show();
	}
}
