/*
 * Handles the reply to a single-loan detail request sent from the loan list under menu 52. On
 * success it fills the caller's bundle with parallel arrays of left labels and right values. These
 * values mix reply fields with the clicked row's stored fields. It then opens the batch recovery
 * screen. On failure it shows the reply message in an OK dialog.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class LoanItemDetailCallback implements LoginListener {
	LoanItemDetailCallback(LoanQueryItemClickListener parent, Bundle bundle, int postion) {
		this.parent = parent;
		this.bundle = bundle;
		this.postion = postion;
	}

	final LoanQueryItemClickListener parent;
	private final Bundle bundle;
	/**
	 * Index of the clicked row in the list activity's items, used to read that row's loan balance,
	 * interest total and loan account.
	 */
	private final int postion;

	@Override
	public void onReceive(ResponseAccountList responseObj) {
		Common.dismissProgress();

		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String[] left = { "卡号", "主存款账号", "主存款账号余额", "贷款余额", "应还利息" };
			bundle.putStringArray("left", left);

			// right is sized from left so each label has exactly one value at the same index; the
			// screen pairs them by position.
			String[] right = new String[left.length];
			right[0] = (String) responseObj.payload.get("cardNb");
			right[1] = (String) responseObj.payload.get("acctNb");
			right[2] = (String) responseObj.payload.get("acctBal") + "元";
			// *****************取贷款余额 ********************//
			right[3] = (String) parent.activity.items.get(postion).get("loadBal") + "元";
			right[4] = (String) responseObj.payload.get("curIntrst") + "元";
			bundle.putString("acctBal", (String) parent.activity.items.get(postion).get("totalntrst"));
			bundle.putString("loanAcct", (String) parent.activity.items.get(postion).get("loanAcct"));
			bundle.putStringArray("right", right);
			bundle.putBoolean("isbutton", true);
			bundle.putInt("menuid", 52);

			parent.activity.startActivityWithBundle(parent.activity.context, ActivityConvenientBatchRecovery.class,
					bundle);
		} else {
			Common.showOkDialog(parent.activity.context, responseObj.msgDesc);
		}
	}
}
