/*
 * Keeps activity.defaultSaveFlag in step with the check box. It is "1" when checked and "0" when
 * not, and the value is read later when the withdrawal is sent.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.widget.CompoundButton;

/**
 * The 保存为常用取款点 box: sets the isSaveMer flag sent with the withdrawal.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityHelpFarmers activity;

	CheckChangeListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag changes only through this callback, so it stays at its earlier value until the
		// user toggles the box.
		activity.defaultSaveFlag = isChecked ? "1" : "0";
	}
}
