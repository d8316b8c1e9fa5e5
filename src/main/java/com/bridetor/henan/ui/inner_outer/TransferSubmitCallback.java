/*
 * Turns the reply to the fixed deposit withdrawal into the next screen. On success, the account,
 * its available balance, the interest paid and the amount go to ActivityFinancialRegularEntireOk.
 * Code 800005 opens the timeout screen, 401 shows the session dialog, and any other code opens the
 * failure screen with the server's message. Each screen is started for a result from the owning
 * activity with request code 1, 3 or 2.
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
 * The reply of the fixed deposit withdrawal (MBS3000210): the result screen, the timeout screen
 * (800005) or the failure screen.
 */
class TransferSubmitCallback implements LoginListener {
	final ActivityFinancialRegularEntireCheckSubmit activity;

	TransferSubmitCallback(ActivityFinancialRegularEntireCheckSubmit activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		// The loading dialog is closed before branching, so it goes away whatever the code.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("curAcct", (String) response.payload.get("curAcct"));
			bundle.putString("curAcctAvlBal", (String) response.payload.get("curAcctAvlBal"));
			bundle.putString("transIntrstAmt", (String) response.payload.get("transIntrstAmt"));
			// The reply's transAmt travels under the key money, as in the notice deposit reply.
			bundle.putString("money", (String) response.payload.get("transAmt"));
			Intent intent = new Intent(activity.context, ActivityFinancialRegularEntireOk.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else if (response.msgProCode.equals("800005")) {
			Bundle bundle = new Bundle();
			// Value 4 goes to both the timeout and the failure screen of this flow, where the
			// notice deposit uses 6.
			bundle.putInt("timeout_msg", 4);
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 3);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 4);
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
