/*
 * Closes the progress dialog, then routes the withdrawal reply for
 * ActivityFinancialRegulaNotifyCheckSubmit by msgProCode. On the success code, it opens the result
 * screen under request 1. Code 800005 opens the timeout screen under request 3, and 401 only shows
 * the session dialog. Any other code opens the failure screen, carrying the server's message,
 * under request 2.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

/**
 * The reply of the notice deposit withdrawal (MBS3000230): the result screen, the timeout screen
 * (800005) or the failure screen.
 */
class RegularNotifySubmitCallback implements LoginListener {
	final ActivityFinancialRegulaNotifyCheckSubmit activity;

	RegularNotifySubmitCallback(ActivityFinancialRegulaNotifyCheckSubmit activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			// payacct comes from the activity's noticeAcct rather than the reply. The two balances
			// and the interest come from the payload, and its transAmt goes under "money"; each
			// payload value is cast to String.
			bundle.putString("payacct", activity.noticeAcct);
			bundle.putString("noticeAcctAvaBal", (String) response.payload.get("noticeAcctAvaBal"));
			bundle.putString("curAcctAvlBal", (String) response.payload.get("curAcctAvlBal"));
			bundle.putString("transIntrstAmt", (String) response.payload.get("transIntrstAmt"));
			bundle.putString("money", (String) response.payload.get("transAmt"));
			Intent intent = new Intent(activity.appContext, ActivityFinancialRegulaNotifyOk.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else if (response.msgProCode.equals("800005")) {
			Bundle bundle = new Bundle();
			// Sends 7 here, while EntireSubmitCallback sends 3 to the same timeout screen, which
			// reads the value.
			bundle.putInt("timeout_msg", 7);
			Intent intent = new Intent(activity.appContext, ActivityTransTimeOut.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 3);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.msgDesc);
			// fail_msg is 7, matching timeout_msg above.
			bundle.putInt("fail_msg", 7);
			Intent intent = new Intent(activity.appContext, ActivityInnerTransferFail.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
