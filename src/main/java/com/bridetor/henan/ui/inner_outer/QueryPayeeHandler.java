/*
 * Turns the account list reply of ActivityFinancialCurrentSave into extras for
 * ActivityInnerSearch. After the progress dialog closes, a success code flattens each account into
 * indexed keys plus a count. Any other code shows the session dialog with the server's code and
 * message.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

/**
 * The account list reply of ActivityFinancialCurrentSave: opens the account picker under request
 * code 1, which hands back "search_acct".
 */
class QueryPayeeHandler implements RechargeListener {
	final ActivityFinancialCurrentSave activity;

	QueryPayeeHandler(ActivityFinancialCurrentSave activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = response.accounts;
			// With a null array, no indexed keys and no length are written, yet the picker still
			// opens. With two accounts the keys run acct0 and acct1, the same for the other four
			// names, and length is 2.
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
			// flag_transfer 5 is passed to ActivityInnerSearch whether or not any accounts came
			// back.
			bundle.putInt("flag_transfer", 5);
			Intent intent = new Intent(activity.context, ActivityInnerSearch.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
