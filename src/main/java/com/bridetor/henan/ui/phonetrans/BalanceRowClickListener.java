package com.bridetor.henan.ui.phonetrans;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row: queries the paying account's balance once an account is chosen.
 */
class BalanceRowClickListener implements View.OnClickListener {
	final ActivityPhoneTransfer activity;

	BalanceRowClickListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			if (ActivityPhoneTransfer.selectedPayAcct.equals("请选择付款账户")) {
				Common.showErrorDialog(activity.activityContext, "提示", "请选择账号");
			} else {
				activity.queryBalance();
			}
		}
	}
}
