/*
 * Switching on copies activity.amount into the amount field and disables the field. Switching off
 * empties the field and enables it again, so a partial amount must be typed afresh.
 */
package com.bridetor.henan.ui.inner_outer;

import android.widget.CompoundButton;

/**
 * The 全部支取 switch of ActivityFinancialRegulaNotifyCheck: while on, the whole balance is taken
 * and the amount cannot be edited.
 */
class PeriodToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityFinancialRegulaNotifyCheck activity;

	PeriodToggleChangeListener(ActivityFinancialRegulaNotifyCheck activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.transferAmtEdit.setText(isChecked ? activity.amount : "");
		activity.transferAmtEdit.setEnabled(!isChecked);
	}
}
