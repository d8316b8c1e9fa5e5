/*
 * Handles the reply to the card-wide recovery query sent by LoanQueryRecoveryClickListener. On
 * success it copies the list activity's acct, date and stt and builds five label and value rows
 * from the reply. It stores totalAmt under acctBal and opens the batch recovery screen as menu 51.
 * Otherwise the session dialog shows the code and message.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class RecoveryRequestCallback implements LoginListener {
	RecoveryRequestCallback(LoanQueryRecoveryClickListener parent) {
		this.parent = parent;
	}

	final LoanQueryRecoveryClickListener parent;

	@Override
	public void onReceive(ResponseAccountList responseObj) {

		Common.dismissProgress();
		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// success
			Bundle bundle = new Bundle();
			bundle.putString("acct", parent.activity.acct);
			bundle.putString("date", parent.activity.date);
			bundle.putString("stt", parent.activity.stt);
			bundle.putString("title", "便民卡");
			String[] left = { "卡号", "主存款账号", "主存款账号余额", "贷款余额合计", "应还利息合计" };
			bundle.putStringArray("left", left);
			String[] right = new String[left.length];
			right[0] = (String) responseObj.payload.get("cardNb");// cardNb
			right[1] = (String) responseObj.payload.get("acctNb");
			right[2] = (String) responseObj.payload.get("acctBal") + "元";
			right[3] = (String) responseObj.payload.get("loanAmt") + "元";
			right[4] = (String) responseObj.payload.get("totalIntrst") + "元";
			bundle.putStringArray("right", right);
			// acctBal carries totalAmt here, while the single-loan path stores the row's
			// totalntrst under the same key, so the recovery screen reads one key in either flow.
			bundle.putString("acctBal",
					(String) responseObj.payload.get("totalAmt"));
			bundle.putBoolean("isok", false);
			bundle.putBoolean("isbutton", false);
			// Menu 51 marks the card-wide flow; LoanItemDetailCallback uses 52 for a single loan.
			bundle.putInt("menuid", 51);
			parent.activity.startActivityWithBundle(
					parent.activity.context,
					ActivityConvenientBatchRecovery.class,
					bundle);
		} else {
			Common.showSessionDialog(parent.activity.context,
					responseObj.msgProCode, "提示", responseObj.msgDesc);
		}
	}
}
