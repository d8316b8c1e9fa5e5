/*
 * Starts the loan search screen with menu value 2 for the menu's current account number and loan
 * type, using request code 10.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class RepayPlanClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	RepayPlanClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		boolean doubleflag = false;

		if (!Common.isDoubleClick()) {
			doubleflag = true;
		}

		// The screen opens only when both isDoubleClick calls return false. The result of the
		// first call is held in doubleflag, and the second call is made inside this branch.
		if (doubleflag) {
			if (!Common.isDoubleClick()) {
				Bundle bundle = new Bundle();

				bundle.putString("loan_menu_acctnum", menu.loanAcctNum);
				bundle.putString("loan_menu_type", menu.loanType);
				bundle.putInt("menu", 2);
				Intent intent = new Intent(menu.context,
						LoanInquerySearch.class);
				intent.putExtras(bundle);
				menu.startActivityForResult(intent,
						10);
			}
		}
	}
}
