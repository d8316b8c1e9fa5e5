/*
 * Callback for the account list reply. On success it flattens each account into indexed Bundle
 * keys plus length, tags the Bundle with flag_transfer 12 and starts ActivityInnerSearch under
 * request code 10. Other codes go to the session dialog.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

/**
 * Opens the shared account picker with the account list; flag 12 (手机号转账) returns the chosen
 * account under result code 1333 (50 and 51 open the 便民卡 screens).
 */
class AccountListCallback implements RechargeListener {
	final ActivityPhoneTransfer activity;

	AccountListCallback(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = response.accounts;
			// When accounts is null, no account keys and no length are written, and the picker
			// still opens with only the flag.
			if (accounts != null) {
				// Each key carries the index as a suffix; for example, the third account's number
				// is stored under acct2 and its type under acctTyp2.
				for (int i = 0; i < accounts.length; i++) {
					bundle.putString("acct" + i, accounts[i].acct);
					bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					bundle.putString("acctStat" + i, accounts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				bundle.putInt("length", accounts.length);
			}
			bundle.putInt("flag_transfer", 12);
			Intent intent = new Intent(activity.activityContext, ActivityInnerSearch.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
