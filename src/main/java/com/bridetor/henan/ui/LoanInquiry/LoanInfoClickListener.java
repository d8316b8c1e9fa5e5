/*
 * Behaves the same as the loan-detail button: a tap that is not a double click runs the menu's
 * loan account query with argument 0.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class LoanInfoClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	LoanInfoClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
	    if(!Common.isDoubleClick())
		menu.queryLoanAccount(0);
	}
}
