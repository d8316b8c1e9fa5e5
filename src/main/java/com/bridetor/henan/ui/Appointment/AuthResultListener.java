package com.bridetor.henan.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.util.Common;

/**
 * A confirmed transfer's reply (ResponseTransferFee): the result screen with amount and fee.
 */
class AuthResultListener implements NoticeListener {
	final ActivityWithdrawConfirm activity;

	AuthResultListener(ActivityWithdrawConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("acctNb", activity.payAccountView.getText().toString());
			bundle.putString("transAmt", response.transAmt);
			bundle.putString("expr", response.fee);
			Intent intent = new Intent(activity.context, ActivitywithdrawOK.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
