/*
 * Runs once the user confirms deleting a receiver. It removes the entry at the stored position and
 * refreshes the list and its height, then recomputes the headcount and the average from the amount
 * field. It resets both displays instead when the list becomes empty.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
	final DeleteItemClickListener owner;
	private final int position;

	DeleteConfirmListener(DeleteItemClickListener deleteitemclicklistener,
			int i) {
		super();
		owner = deleteitemclicklistener;
		position = i;
	}

	@Override
	public void onConfirm(String s) {
		// The index was captured when the row was tapped, so this relies on the list not changing
		// between the tap and the confirm.
		owner.owner.receivers.remove(position);
		owner.owner.receiverAdapter.notifyDataSetChanged();
		Common.fixListViewHeight(owner.owner.contactListView);
		// Returning here with zero receivers resets the totals and skips the
		// division by zero people.
		if (owner.owner.receivers.size() == 0) {
			owner.owner.listLayout.setVisibility(View.GONE);
			owner.owner.totalMenText.setText("0人");
			owner.owner.aveAmtText.setText("0.00元");
			return;
		}
		if (owner.owner.pickMode == 0) {
			owner.owner.totalMen = owner.owner.receivers.size();
		} else {
			owner.owner.totalMen = 1 + owner.owner.receivers.size();
		}
		owner.owner.totalMenText.setText((new StringBuilder(String
				.valueOf(owner.owner.totalMen))).append("人").toString());
		// An empty amount leaves the average text as it was, and a non-numeric amount returns
		// before the division and also leaves it unchanged.
		if (!Common.isEmpty(owner.owner.receiveMoneyEdit.getText().toString())) {
			try {
				owner.owner.totalAmt = Double.parseDouble(owner.owner.receiveMoneyEdit
						.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
			owner.owner.aveAmt = owner.owner.totalAmt
					/ (double) owner.owner.totalMen;
			owner.owner.aveAmtText.setText((new StringBuilder(String
					.valueOf(String.format("%.2f",
							new Object[] { Double.valueOf(owner.owner.aveAmt) }))))
					.append("元").toString());
		}
	}
}
