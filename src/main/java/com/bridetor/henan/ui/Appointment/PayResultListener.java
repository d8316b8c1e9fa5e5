package com.bridetor.henan.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

/**
 * The booking's reply (MBS3000240): the result screen with the booking number (resid) and the
 * fee (expr), the timeout screen (800005) or the failure screen.
 */
class PayResultListener implements LoginListener {
	final ActivityWithdrawConfirm activity;

	PayResultListener(ActivityWithdrawConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("acctNb", activity.payAccountView.getText().toString());
			bundle.putString("transAmt", (String) response.payload.get("tranAmt"));
			bundle.putString("resid", (String) response.payload.get("resid"));
			bundle.putString("expr", (String) response.payload.get("expr"));
			Intent intent = new Intent(activity.context, ActivitywithdrawOK.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else if (response.msgProCode.equals("800005")) {
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 10);
			bundle.putString("failmsg", response.msgDesc);
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 3);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 10);
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
