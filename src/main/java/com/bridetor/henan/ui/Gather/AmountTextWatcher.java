/*
 * Recomputes the headcount and the per-person amount on the receive screen each time the amount
 * field changes, and writes both into the owner's text views.
 */
package com.bridetor.henan.ui.Gather;

import android.text.Editable;
import android.text.TextWatcher;

import com.bridetor.henan.util.Common;

class AmountTextWatcher implements TextWatcher {
	final ActivityGatherReceiveNext owner;

	AmountTextWatcher(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String s = editable.toString();
		System.out.println((new StringBuilder("receiveString==>>> ")).append(s)
				.toString());
		// An invalid amount or an empty receiver list updates nothing, so the totals shown before
		// stay on screen.
		if (Common.isValidAmount(s) && owner.receivers.size() != 0) {
			owner.totalAmt = Double.parseDouble(s);
			// pickMode 0 counts only the receivers, and any other mode adds one person, so 3
			// receivers become 4.
			if (owner.pickMode == 0) {
				owner.totalMen = owner.receivers.size();
			} else {
				owner.totalMen = 1 + owner.receivers.size();
			}
			owner.totalMenText.setText((new StringBuilder(
					String.valueOf(owner.totalMen))).append("人").toString());
			// For example, 100 over 3 people gives 33.333..., which the two-decimal format shows
			// as 33.33.
			owner.aveAmt = owner.totalAmt / (double) owner.totalMen;
			String s1 = String.format("%.2f", new Object[] { Double
					.valueOf(owner.aveAmt) });
			owner.aveAmtText.setText((new StringBuilder(String.valueOf(s1)))
					.append("元").toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
