/*
 * Handles a transfer response the same way as PaymentResultCallback: the success screen gets the
 * values shown on the confirm screen, 800005 opens the timeout screen, 401 shows a dialog, and any
 * other code opens the failure screen. All of them use request code 10, so results 11 and 16
 * return to the confirm screen.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

class TransferResultCallback implements NoticeListener {
	final ActivityPhoneTransConfirm activity;

	TransferResultCallback(ActivityPhoneTransConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		if (response.msgProCode
				.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			intent.setClass(activity.activityContext,
					ActivityInnerTransferOK.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("payCardAcctNb",
					activity.payAcctView.getText().toString());
			mBundle.putString("rcvCustNm",
					activity.recNameView.getText().toString());
			mBundle.putString("rcvAcct",
					activity.recAcctView.getText().toString());
			mBundle.putString("transAmt",
					activity.amountView.getText().toString());
			mBundle.putString("fee", activity.feeView.getText().toString());
			// Marker 1 sets this success apart from the payment path, which sends 3.
			mBundle.putInt("success_msg", 1);
			intent.putExtras(mBundle);
			activity.startActivityForResult(intent, 10);
		} else {
			if (response.msgProCode
					.equals("800005")) {
				Intent intent = new Intent(activity.activityContext,
						ActivityTransTimeOut.class);
				Bundle mBundle = new Bundle();
				// Unlike the payment path, the timeout screen here gets no failmsg, only the
				// timeout marker.
				mBundle.putInt("timeout_msg", 11);
				intent.putExtras(mBundle);
				activity.startActivityForResult(intent, 10);
			} else if (response.msgProCode
					.equals("401")) {
				Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
			} else {
				Intent intent = new Intent(activity.activityContext,
						ActivityInnerTransferFail.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("failmsg", response.msgDesc);
				mBundle.putInt("fail_msg", 11);
				intent.putExtras(mBundle);
				activity.startActivityForResult(intent, 10);
			}
		}
	}
}
