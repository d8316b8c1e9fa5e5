/*
 * Tapping the repayment account field asks ActivityOceanCardRepayPre to query the accounts, unless
 * the tap counts as a double click.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Asks for the accounts to pick the repayment account from.
 */
class AccountPickClickListener implements View.OnClickListener {
	final ActivityOceanCardRepayPre activity;

	AccountPickClickListener(ActivityOceanCardRepayPre activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// The reply goes to PreQueryListener, which opens the account picker.
			activity.queryRepayInfo();
		}
	}
}
