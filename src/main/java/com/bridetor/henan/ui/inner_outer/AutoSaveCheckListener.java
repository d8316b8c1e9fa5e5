/*
 * Keeps ActivityFinancialCurrentEntire's autoSaveFlag in step with the checkbox on every change:
 * "1" while it is checked and "0" while it is unchecked.
 */
package com.bridetor.henan.ui.inner_outer;

import android.widget.CompoundButton;

/**
 * The 自动转存 box: sets the autoSaveFlg sent with the deposit.
 */
class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityFinancialCurrentEntire activity;

	AutoSaveCheckListener(ActivityFinancialCurrentEntire activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.autoSaveFlag = isChecked ? "1" : "0";
	}
}
