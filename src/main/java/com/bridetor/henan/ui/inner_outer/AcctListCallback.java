/*
 * Turns the account list reply into numbered extras and opens ActivityInnerouterAccountList for a
 * result. onReceive only delegates to the static openAccountList, which takes any ActivityBase.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * The payer accounts (MBS0000091): opens ActivityInnerouterAccountList, whose choice comes back
 * with result 100 and "acct".
 */
class AcctListCallback implements RechargeListener {
	final ActivityBase activity;

	AcctListCallback(ActivityBase activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList2 response) {
		openAccountList(activity, response);
	}

	/** Opens the account list from activity with the accounts of the reply. */
	static void openAccountList(ActivityBase activity, ResponseAccountList2 response) {
		Common.dismissProgress();
		// A non-zero code shows the server's message and opens nothing.
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		Bundle bundle = new Bundle();
		ServerRequest[] accounts = response.accounts;
		// A null account list still opens the screen, with no account keys and no length extra.
		if (accounts != null) {
			for (int i = 0; i < accounts.length; i++) {
				// Uses the same key scheme as OuterTransferFlagListener: acct0, acctTypNm0 and so
				// on, plus length, read back by index.
				bundle.putString("acct" + i, accounts[i].acct);
				bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
				bundle.putString("acctStat" + i, accounts[i].acctStatus);
				bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
				bundle.putString("acctTyp" + i, accounts[i].acctType);
			}
			bundle.putInt("length", accounts.length);
		}
		Intent intent = new Intent(activity, ActivityInnerouterAccountList.class);
		intent.putExtras(bundle);
		// AccountItemClickListener sets this same constant as its result code, so the caller
		// matches both request and result on one value.
		activity.startActivityForResult(intent, ActivityInnerouterAccountList.ACCOUNT_REQUEST_CODE);
	}
}
