/*
 * Calls ActivityHelpFarmers.loadOperatorList on a click, unless Common.isDoubleClick flags it.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The 常用取款点 button: fetches the saved withdrawal points to pick one from.
 */
class ConfirmClickListener implements View.OnClickListener {
	final ActivityHelpFarmers activity;

	ConfirmClickListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.loadOperatorList();
		}
	}
}
