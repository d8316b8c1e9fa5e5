/*
 * Click handler that opens the loan query list and passes the menu's current account under the
 * "acct" key, so the list knows which account to load.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;
import android.view.View;

class LoanQueryClickListener implements View.OnClickListener {
	final ActivityConvenientQueryMenu menu;

	LoanQueryClickListener(ActivityConvenientQueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		final Bundle bundle = new Bundle();
		bundle.putString("acct", menu.acct);
		menu.startActivityWithBundle(menu.context,
				ActivityConvenientLoanQueryList.class, bundle);
	}
}
