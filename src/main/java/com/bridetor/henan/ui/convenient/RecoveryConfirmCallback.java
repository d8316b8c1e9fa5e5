/*
 * Handles the reply to the recovery pre-check sent by BatchRecoveryClickListener. On success it
 * builds a three-row summary from the recovery screen's rightTexts. It carries forward the amount,
 * loan account, the reply's seqNb and the menu id, then opens the confirm screen. Otherwise it
 * shows the session dialog.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class RecoveryConfirmCallback implements LoginListener {
	RecoveryConfirmCallback(BatchRecoveryClickListener activity) {
		this.activity = activity;
	}

	final BatchRecoveryClickListener activity;

	@Override
	public void onReceive(ResponseAccountList responseObj) {
		Common.dismissProgress();
		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("title", "便民卡");
			String[] left50 = { "卡号", "贷款余额合计", "应还利息合计" };
			String[] left51 = { "卡号", "贷款余额", "应还利息" };
			bundle.putStringArray("left", activity.activity.menuId == 51 ? left50
					: left51);
			// Takes entries 0, 3 and 4 of rightTexts, so rightTexts needs at least five entries,
			// as the five-value arrays built by the query callbacks have.
			String[] right = new String[left50.length];
			right[0] = activity.activity.rightTexts[0];
			right[1] = activity.activity.rightTexts[3];
			right[2] = activity.activity.rightTexts[4] + "元";
			bundle.putStringArray("right", right);
			bundle.putString("acctBal", activity.activity.acctBal);
			// A null loanAcct becomes an empty string, so the confirm screen always receives a
			// string under this key.
			bundle.putString("loanAcct", activity.activity.loanAcct == null ? "" : activity.activity.loanAcct);
			bundle.putString("seqNb", (String) responseObj.payload.get("seqNb"));
			bundle.putBoolean("isok", false);
			bundle.putBoolean("isbutton", false);
			bundle.putInt("menuid", activity.activity.menuId);
			activity.activity.startActivityWithBundle(
					activity.activity.context,
					ActivityConvenientBatchRecoveryConfirm.class,
					bundle);
		} else {
			Common.showSessionDialog(activity.activity.context,
					responseObj.msgProCode, "提示", responseObj.msgDesc);
		}
	}
}
