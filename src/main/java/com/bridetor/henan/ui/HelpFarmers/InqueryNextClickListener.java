/*
 * Calls ActivityMerchantInquery.collectInput on a click, unless Common.isDoubleClick flags it.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The next button: looks up the withdrawal points that match the form.
 */
class InqueryNextClickListener implements View.OnClickListener {
	final ActivityMerchantInquery activity;

	InqueryNextClickListener(ActivityMerchantInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.collectInput();
		}
	}
}
