/*
 * Starts ActivityHelpMerchantqueryConfirm for a result under ActivityHelpFarmers.RESULT_FIVE,
 * which ActivityHelpFarmers must match in its result handler.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The withdrawal point row: opens the look-up by number, which answers with result 5.
 */
class MerchantClickListener implements View.OnClickListener {
	final ActivityHelpFarmers activity;

	MerchantClickListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.startActivityForResult(new Intent(activity.context, ActivityHelpMerchantqueryConfirm.class),
					ActivityHelpFarmers.RESULT_FIVE);
		}
	}
}
