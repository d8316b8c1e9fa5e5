/*
 * Callback for the donation reply, which chooses among four outcomes by msgProCode: the success
 * code, 800005, 401, and anything else. The three result screens start under request code 10 with
 * an int flag set to 1 (success_msg, timeout_msg or fail_msg). Only the success screen receives
 * the confirm screen's displayed values.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

/**
 * Handles the donation reply and opens the result screen its code calls for: success, unknown
 * result (800005) or failure; 401 asks for a new login.
 */
class WelPayConfirmCallback implements NoticeListener {
	final ActivityWelPayConfirm activity;

	WelPayConfirmCallback(ActivityWelPayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		// Success reads the payer, payee, amount and fee back from the confirm screen's TextViews,
		// so the result shows exactly what was displayed.
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent(activity.context, ActivityInnerTransferOK.class);
			Bundle bundle = new Bundle();
			bundle.putString("payCardAcctNb", activity.payAcctView.getText().toString());
			bundle.putString("rcvCustNm", activity.recNameView.getText().toString());
			bundle.putString("rcvAcct", activity.recAcctView.getText().toString());
			bundle.putString("transAmt", activity.amountView.getText().toString());
			bundle.putString("fee", activity.feeView.getText().toString());
			bundle.putInt("success_msg", 1);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("800005")) {
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 1);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			// The server's msgDesc becomes failmsg for the failure screen.
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 1);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
