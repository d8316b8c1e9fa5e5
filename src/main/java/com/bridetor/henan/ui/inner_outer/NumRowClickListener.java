/*
 * Calls queryAccounts on ActivityFinancialCurrentNotify when the account row is tapped, dropping a
 * repeated tap so the accounts are not requested twice.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The account row of ActivityFinancialCurrentNotify: fetches the payer accounts to choose from.
 */
class NumRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotify activity;

	NumRowClickListener(ActivityFinancialCurrentNotify activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.queryAccounts();
		}
	}
}
