/*
 * Shows notifyView and notifyNumLayout while the switch is on and sets them to GONE while it is
 * off, so they also take no space in the layout.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The 通知支取 switch of ActivityFinancialRegulaNotifyCheck: shows the notice number row while on.
 */
class NotifyToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityFinancialRegulaNotifyCheck activity;

	NotifyToggleChangeListener(ActivityFinancialRegulaNotifyCheck activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int visibility = isChecked ? View.VISIBLE : View.GONE;
		activity.notifyView.setVisibility(visibility);
		activity.notifyNumLayout.setVisibility(visibility);
		if (!isChecked) {
			// Turning the switch off empties the notice number, so no hidden old value stays in
			// the field.
			activity.notifyNumEdit.setText("");
		}
	}
}
