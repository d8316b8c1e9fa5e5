package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.util.Common;

/**
 * Reply to a transfer confirmation (TransferConfirmRequest): the same result pages as the payment.
 */
class ConfirmScanTransferListener implements NoticeListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanTransferListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent(activity.context, ActivityInnerTransferOK.class);
			Bundle bundle = new Bundle();
			bundle.putString("payCardAcctNb", activity.payAcctText.getText().toString());
			bundle.putString("rcvCustNm", activity.recNameText.getText().toString());
			bundle.putString("rcvAcct", activity.recAcctText.getText().toString());
			bundle.putString("transAmt", activity.transAmtText.getText().toString());
			bundle.putString("fee", activity.feeText.getText().toString());
			bundle.putInt("success_msg", 3);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("800005")) {
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 11);
			bundle.putString("failmsg", response.msgDesc);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 11);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
