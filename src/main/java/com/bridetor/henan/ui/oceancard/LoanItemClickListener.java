/*
 * A tap on a loan in the card's loan list opens ActivityOceanCardRepayPre with that loan's values
 * and the card account, for a result with request code 10.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the repayment of the chosen loan. Only the card's loan list (menu 2) leads on.
 */
class LoanItemClickListener implements AdapterView.OnItemClickListener {
	final OceanLoanInquerySearchList list;

	LoanItemClickListener(OceanLoanInquerySearchList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on rows of menus 0 and 1 do nothing.
		if (list.menuIndex != 2) {
			return;
		}
		Bundle bundle = new Bundle();
		// records and the display rows are added in the same order, so the tapped position indexes
		// the matching record.
		bundle.putStringArray("right", list.records.get(position));
		bundle.putString("loan_menu_acctnum", list.acctNo);
		Intent intent = new Intent(list.context, ActivityOceanCardRepayPre.class);
		intent.putExtras(bundle);
		// If the repayment screen returns result code 11, the list closes too.
		list.startActivityForResult(intent, 10);
	}
}
