/*
 * Handles the reply to the recovery submission from the confirm screen. On success it opens the
 * generic details screen marked as a finished result, showing the card number and debited amount.
 * It adds the loan account when the flow came from menu 52. Failures go to the session dialog.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.util.Common;

class RecoveryDetailCallback implements LoginListener {
	RecoveryDetailCallback(ActivityConvenientBatchRecoveryConfirm activity) {
		this.activity = activity;
	}

	final ActivityConvenientBatchRecoveryConfirm activity;

	@Override
	public void onReceive(ResponseAccountList responseObj) {
		Common.dismissProgress();
		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {

			// success

			Bundle bundle = new Bundle();
			bundle.putString("title", "便民卡");
			// Menu 52 is the single-loan path, so it adds the loan account as a third row; other
			// menus show only card and amount.
			if (activity.menuId == 52) {
				String[] left = { "卡号", "扣款金额", "贷款账号" };
				bundle.putStringArray("left", left);
				String[] right = new String[left.length];
				right[0] = (String) responseObj.payload.get("cardNb");
				right[1] = (String) responseObj.payload.get("acctBal") + "元 ";
				right[2] = activity.loanAcct;
				bundle.putStringArray("right", right);
			} else {
				String[] left = { "卡号", "扣款金额" };
				bundle.putStringArray("left", left);
				String[] right = new String[left.length];
				right[0] = (String) responseObj.payload.get("cardNb");
				right[1] = (String) responseObj.payload.get("acctBal") + "元 ";
				bundle.putStringArray("right", right);
			}

			// isok is true here, while the earlier screens in this flow pass false.
			bundle.putBoolean("isok", true);
			bundle.putBoolean("isbutton", false);
			activity.startActivityWithBundle(activity.context,
					ActivityDetailsListOK.class, bundle);

		} else {
			Common.showSessionDialog(activity.context,
					responseObj.msgProCode, "提示", responseObj.msgDesc);
		}
	}
}
