/*
 * Handles the account list reply sent from the management menu. On success it flattens each
 * account into indexed Bundle keys and starts ActivityAccountLossList for a result with request
 * code 10. Any other code goes to the session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.Loss.ActivityAccountLossList;
import com.bridetor.henan.util.Common;

/**
 * Account list reply of the management menu: opens the loss list with the accounts.
 */
class MenuRechargeListener implements RechargeListener {

	final ActivityAccountManageFirst activity;

	MenuRechargeListener(ActivityAccountManageFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = response.accounts;
			// With a null accounts array the list screen still opens, but the Bundle carries no
			// length key.
			if (accounts != null) {
				for (int i = 0; i < accounts.length; i++) {
					// The index is a key suffix, e.g. the second account's number is under acct1;
					// length tells how many indexed sets were written.
					bundle.putString("acct" + i, accounts[i].acct);
					bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					bundle.putString("acctStat" + i, accounts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				bundle.putInt("length", accounts.length);
			}
			Intent intent = new Intent(activity.context9, ActivityAccountLossList.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.context9, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
