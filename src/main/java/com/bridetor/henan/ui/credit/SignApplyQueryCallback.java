/*
 * Handles the account query reply for the sign-apply screen. On the success code, the returned
 * accounts are flattened into numbered bundle keys and ActivityInnerSearch is opened for a result
 * with request code 10. Any other code goes to the session dialog with the server's code and
 * message.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

class SignApplyQueryCallback implements RechargeListener {
	final ActivityCreditRepaymentSignApply activity;

	SignApplyQueryCallback(ActivityCreditRepaymentSignApply activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 retObj) {
		Common.dismissProgress();
		if (retObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] request = retObj.accounts;
			if (request != null) {
				for (int i = 0; i < request.length; i++) {
					// The index is appended to each key, so account 0 gives acct0, acctTypNm0,
					// acctStat0, openBrchNm0 and acctTyp0, and account 1 gives the same names
					// ending in 1.
					bundle.putString("acct" + i, request[i].acct);
					bundle.putString("acctTypNm" + i, request[i].acctTypeName);
					bundle.putString("acctStat" + i, request[i].acctStatus);
					bundle.putString("openBrchNm" + i, request[i].openBranchName);
					bundle.putString("acctTyp" + i, request[i].acctType);
				}
				// length is set only when accounts is not null, so a null list leaves the key
				// absent instead of storing zero.
				bundle.putInt("length", request.length);
			}
			// flag_transfer 11 is set on every success, even when no accounts came back.
			bundle.putInt("flag_transfer", 11);
			intent.putExtras(bundle);
			intent.setClass(activity.activityContext, ActivityInnerSearch.class);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.activityContext,
					retObj.msgProCode, "提示", retObj.msgDesc);
		}
	}

}
