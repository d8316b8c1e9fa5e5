/*
 * Sends the withdrawal reply to one of four outcomes by msgProCode. A zero code opens
 * ActivityHelpFarmersOK under request code 1. 800005 opens ActivityTransTimeOut under code 3. 401
 * shows the session dialog and stays on the screen. Any other code opens ActivityInnerTransferFail
 * under code 2. The activity tells the returns apart by these request codes.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

/**
 * The withdrawal's reply (MBS5000130): the result screen, the timeout screen (800005) or the
 * failure screen.
 */
class PaymentResponseListener implements LoginListener {
	final ActivityHelpFarmersonfirm activity;

	PaymentResponseListener(ActivityHelpFarmersonfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			// The account number comes from the confirm screen's own field, while the amount and
			// point come from the reply payload.
			bundle.putString("pyrAcctNb", activity.payAcctNb);
			// The payload's transAmt goes through Common.formatMoneyTwo before display.
			bundle.putString("transAmt", Common.formatMoneyTwo((String) response.payload.get("transAmt")));
			bundle.putString("merName", (String) response.payload.get("merName"));
			bundle.putString("merNode", (String) response.payload.get("merNode"));
			Intent intent = new Intent(activity.context, ActivityHelpFarmersOK.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else if (response.msgProCode.equals("800005")) {
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 9);
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 3);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Bundle bundle = new Bundle();
			// The server's message is passed on as failmsg so the failure screen can show it.
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 9);
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
