/*
 * Maps a payment or transfer result code of ActivityPhoneTransConfirmScan to the next screen.
 * onReceive and ConfirmScanTransferListener both feed showResult, so either reply type ends on the
 * same pages. Every page here is started for a result with request code 10.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Reply to the payment (MBS1000320): the success page, the time-out page for a result the bank
 * could not confirm (800005), a new log-on for 401, else the failure page.
 */
class ConfirmScanPayListener implements LoginListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanPayListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		showResult(response.msgProCode, response.msgDesc);
	}

	/** Opens the page for a payment or transfer result code. */
	void showResult(String msgProCode, String msgDesc) {
		// The progress dialog is dismissed before any branch runs, including the 401 case.
		Common.dismissProgress();
		if (msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent(activity.context, ActivityInnerTransferOK.class);
			Bundle bundle = new Bundle();
			// The success page gets the transfer details read back from the screen's text views,
			// not from the reply.
			bundle.putString("payCardAcctNb", activity.payAcctText.getText().toString());
			bundle.putString("rcvCustNm", activity.recNameText.getText().toString());
			bundle.putString("rcvAcct", activity.recAcctText.getText().toString());
			bundle.putString("transAmt", activity.transAmtText.getText().toString());
			bundle.putString("fee", activity.feeText.getText().toString());
			bundle.putInt("success_msg", 3);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (msgProCode.equals("800005")) {
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			Bundle bundle = new Bundle();
			// The time-out page and the failure page both receive the server's description under
			// failmsg.
			bundle.putInt("timeout_msg", 11);
			bundle.putString("failmsg", msgDesc);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (msgProCode.equals("401")) {
			// For 401 no page is opened; only the session dialog appears.
			Common.showSessionDialog(activity.context, msgProCode, "提示", msgDesc);
		} else {
			// Any code not matched above, such as an unknown one, opens the failure page.
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", msgDesc);
			bundle.putInt("fail_msg", 11);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
