/*
 * Starts ActivityHelpFarmers for a result under request code 1, unless Common.isDoubleClick flags
 * the click.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 助农取款: opens the withdrawal form.
 */
class MenuQueryListener implements View.OnClickListener {
	final ActivityHelpFarmersMenu activity;

	MenuQueryListener(ActivityHelpFarmersMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.startActivityForResult(new Intent(activity.context, ActivityHelpFarmers.class), 1);
		}
	}
}
