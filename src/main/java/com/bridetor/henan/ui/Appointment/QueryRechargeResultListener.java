/*
 * Turns a successful account-list reply into extras for ActivityInnerSearch and starts that screen
 * for a result from the owning activity. The static openAccountPicker is shared with
 * RechargeResultListener, so both withdrawal screens build the same bundle and use the same
 * request code.
 */
package com.bridetor.henan.ui.Appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

/**
 * The account list reply: opens the account picker, which answers with result 1333.
 */
class QueryRechargeResultListener implements RechargeListener {
	final ActivityWithdrawQueryFirst activity;

	QueryRechargeResultListener(ActivityWithdrawQueryFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		openAccountPicker(activity, activity.context, response);
	}

	/** Opens ActivityInnerSearch from activity with the accounts of the reply. */
	static void openAccountPicker(Activity activity, Context context, ResponseAccountList2 response) {
		Common.dismissProgress();
		// Any code other than CallbackRegistry.zeroCode stops here with the session dialog, and
		// the picker is not opened.
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		Bundle bundle = new Bundle();
		ServerRequest[] accounts = response.accounts;
		// Each account is flattened into indexed keys, e.g. two accounts give acct0 and acct1,
		// acctTypNm0 and acctTypNm1, and length 2. When the array is null, length is never put.
		if (accounts != null) {
			for (int i = 0; i < accounts.length; i++) {
				bundle.putString("acct" + i, accounts[i].acct);
				bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
				bundle.putString("acctStat" + i, accounts[i].acctStatus);
				bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
				bundle.putString("acctTyp" + i, accounts[i].acctType);
			}
			bundle.putInt("length", accounts.length);
		}
		bundle.putInt("flag_transfer", 10);
		Intent intent = new Intent(context, ActivityInnerSearch.class);
		intent.putExtras(bundle);
		// Request code 1 is used here, while QueryResultListener starts the booking list from the
		// same activity with 2, so the two results can be told apart.
		activity.startActivityForResult(intent, 1);
	}
}
