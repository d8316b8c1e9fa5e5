/*
 * When a tap is not a double click, opens the loan search screen with menu value 3. It passes the
 * menu's current account number and loan type and uses request code 10, so results come back to
 * the loan menu.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class OverdueClickListener implements View.OnClickListener {
	final ActivityLoanAccountInqueryMenu menu;

	OverdueClickListener(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();
			bundle.putString("loan_menu_acctnum", menu.loanAcctNum);
			bundle.putString("loan_menu_type", menu.loanType);
			bundle.putInt("menu", 3);
			Intent intent = new Intent(menu.context,
					LoanInquerySearch.class);
			intent.putExtras(bundle);
			menu.startActivityForResult(intent, 10);
		}
	}
}
