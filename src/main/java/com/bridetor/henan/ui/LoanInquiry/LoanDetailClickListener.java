/*
 * Click handler on the loan menu: unless the tap counts as a double click, it runs the menu's loan
 * account query with argument 0.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class LoanDetailClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	LoanDetailClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			menu.queryLoanAccount(0);
		}
	}
}
