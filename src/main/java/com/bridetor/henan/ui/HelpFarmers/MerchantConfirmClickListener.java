/*
 * Click handler for the merchant query confirm button: it calls queryMerchant on its activity
 * unless Common.isDoubleClick reports the tap as a repeat.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

class MerchantConfirmClickListener implements View.OnClickListener {
	final ActivityHelpMerchantqueryConfirm activity;
	MerchantConfirmClickListener(ActivityHelpMerchantqueryConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick())
			activity.queryMerchant();
	}
}
