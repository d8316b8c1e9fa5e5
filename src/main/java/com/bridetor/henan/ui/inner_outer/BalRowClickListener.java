/*
 * Starts a balance query for ActivityFinancialCurrentNotify only once a payer account has been
 * chosen. A repeated tap is ignored. If the account view is empty or still shows the placeholder
 * prompt, an error dialog appears instead of a call to queryBalance.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row of ActivityFinancialCurrentNotify: queries the payer account's balance.
 */
class BalRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotify activity;

	BalRowClickListener(ActivityFinancialCurrentNotify activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String payAcct = activity.payAcctView.getText().toString();
		if (Common.isEmpty(payAcct) || payAcct.equals("请选择付款账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
		} else {
			activity.queryBalance();
		}
	}
}
