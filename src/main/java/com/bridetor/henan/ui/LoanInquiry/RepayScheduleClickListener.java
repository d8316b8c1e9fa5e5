/*
 * When a tap is not a double click, runs the loan menu's account query with argument 1 instead of
 * 0.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class RepayScheduleClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	RepayScheduleClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
	    if(!Common.isDoubleClick())
		menu.queryLoanAccount(1);
	}
}
