/*
 * Applies the option picked in the include-self dialog: it shows the option's label and stores its
 * index as pickMode. When receivers and an amount are both present, it also recomputes the
 * headcount and the per-person amount.
 */
package com.bridetor.henan.ui.Gather;

import android.content.DialogInterface;

import com.bridetor.henan.util.Common;

class IncludeSelfDialogListener implements DialogInterface.OnClickListener {
	final IncludeSelfClickListener owner;

	IncludeSelfDialogListener(IncludeSelfClickListener includeselfclicklistener) {
		super();
		owner = includeselfclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		owner.owner.chkFlagText.setText(owner.owner.yesNoOptions[i]);
		owner.owner.pickMode = i;
		// With no receivers or an empty amount, only the label and the mode change, and dismiss is
		// called only inside this branch.
		if (owner.owner.receivers.size() != 0
				&& !Common.isEmpty(owner.owner.receiveMoneyEdit.getText()
						.toString())) {
			switch (i) {
			case 0:
				owner.owner.totalMen = owner.owner.receivers.size();
				break;
			case 1:
				owner.owner.totalMen = 1 + owner.owner.receivers.size();
				break;
			default:
				break;
			}
			// totalAmt is the value last stored by the amount watcher and is not reparsed here.
			owner.owner.aveAmt = owner.owner.totalAmt
					/ (double) owner.owner.totalMen;
			owner.owner.totalMenText
					.setText((new StringBuilder(
							String.valueOf(owner.owner.totalMen))).append(
							"人").toString());
			owner.owner.aveAmtText.setText((new StringBuilder(String
					.valueOf(String.format("%.2f",
							new Object[] { Double
									.valueOf(owner.owner.aveAmt) }))))
					.append("元").toString());
			dialoginterface.dismiss();
		}
	}
}
