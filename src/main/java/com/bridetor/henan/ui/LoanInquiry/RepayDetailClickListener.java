/*
 * Starts the loan search screen with menu value 1, carrying the menu's account number and loan
 * type, under request code 10. A tap detected as a double click does nothing.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class RepayDetailClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	RepayDetailClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();

			bundle.putString("loan_menu_acctnum", menu.loanAcctNum);
			bundle.putString("loan_menu_type", menu.loanType);
			bundle.putInt("menu", 1);
			Intent intent = new Intent(menu.context, LoanInquerySearch.class);
			intent.putExtras(bundle);
			menu.startActivityForResult(intent, 10);
		}
	}
}
