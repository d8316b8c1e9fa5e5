/*
 * Reads the bill month shown in the activity's loadingView, rejects an empty value with an OK
 * dialog, and otherwise asks the activity to query that month's bill.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.util.Common;

class BillAppearMonthClickListener implements View.OnClickListener {
	final ActivityCreditBillAppearMonth activity;

	BillAppearMonthClickListener(ActivityCreditBillAppearMonth activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String ss = activity.loadingView.getText().toString();
		if (Common.isEmpty(ss)) {
			Common.showOkDialog(activity.context, "请选择账单月");
			return;
		}
		// Every dash is stripped before the text is passed as the second argument to queryBill.
		ss = ss.replace("-", "");
		activity.queryBill("", ss, "MBS3001690");
	}
}
