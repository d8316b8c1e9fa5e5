/*
 * Passes a tap on the account row to activity.queryAutoStatus unless Common.isDoubleClick reports
 * a repeated tap, so one tap starts one query.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The account row: fetches the accounts to choose the payer from.
 */
class TableRowClickListener implements View.OnClickListener {
	final ActivityHelpFarmers activity;

	TableRowClickListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryAutoStatus();
		}
	}
}
