/*
 * Asks ActivityFinancialCurrentEntire to load the payer accounts when the account row is tapped,
 * dropping a repeated tap so the list is not requested twice.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The account row of ActivityFinancialCurrentEntire: fetches the payer accounts to choose from.
 */
class EntireAccountClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntire activity;

	EntireAccountClickListener(ActivityFinancialCurrentEntire activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.loadPayAccounts();
		}
	}
}
