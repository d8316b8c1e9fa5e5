/*
 * Handles the reply listing the accounts that can repay. Each account is copied into the bundle
 * under indexed keys together with the count, and ActivityInnerSearch is opened with flag 23 and
 * request code 10. A null account list shows 无账户 instead, and an error code shows the session
 * dialog.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

/**
 * Opens the account picker (flag 23) with the accounts that can pay the loan back; the chosen
 * account comes back to ActivityOceanCardRepayPre under result code 1333.
 */
class PreQueryListener implements RechargeListener {
	final ActivityOceanCardRepayPre activity;

	PreQueryListener(ActivityOceanCardRepayPre activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			ServerRequest[] accounts = response.accounts;
			// Only null is caught here. An empty array still opens the picker with a length of 0.
			if (accounts == null) {
				Common.showOkDialog(activity.context, "无账户");
				return;
			}
			Bundle bundle = new Bundle();
			for (int i = 0; i < accounts.length; i++) {
				// The keys run acct0, acctTypNm0 and so on, up to index length-1.
				bundle.putString("acct" + i, accounts[i].acct);
				bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
				bundle.putString("acctStat" + i, accounts[i].acctStatus);
				bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
				bundle.putString("acctTyp" + i, accounts[i].acctType);
			}
			bundle.putInt("length", accounts.length);
			// Flag 23 tells ActivityInnerSearch to send the chosen account back here under result
			// code 1333.
			bundle.putInt("flag_transfer", 23);
			Intent intent = new Intent(activity.context, ActivityInnerSearch.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
