/*
 * A menu item that opens ActivityFinancialCurrentpartial for a result with request code 1234,
 * unless the shared double-click check drops the tap.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 下挂账户间转账: opens the transfer between the customer's current accounts.
 */
class TransferMenuClickListener implements View.OnClickListener {
	final ActivityFinancailMenu activity;

	TransferMenuClickListener(ActivityFinancailMenu activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		activity.startActivityForResult(new Intent(activity.context, ActivityFinancialCurrentpartial.class), 1234);
	}
}
