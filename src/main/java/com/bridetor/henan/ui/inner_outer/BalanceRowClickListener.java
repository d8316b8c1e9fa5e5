/*
 * Starts a balance query for ActivityFinancialCurrentEntire once a payer account has been chosen.
 * A repeated tap is dropped. An empty account view, or one still showing the placeholder prompt,
 * raises an error dialog instead of calling queryBalance.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row of ActivityFinancialCurrentEntire: queries the payer account's balance.
 */
class BalanceRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntire activity;

	BalanceRowClickListener(ActivityFinancialCurrentEntire activity) {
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
