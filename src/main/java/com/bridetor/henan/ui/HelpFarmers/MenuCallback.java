/*
 * Calls ActivityHelpFarmersMenu.queryServiceType on a click, unless Common.isDoubleClick flags it.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 常用取款点管理: fetches the customer's saved withdrawal points.
 */
class MenuCallback implements View.OnClickListener {
	final ActivityHelpFarmersMenu activity;

	MenuCallback(ActivityHelpFarmersMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryServiceType();
		}
	}
}
