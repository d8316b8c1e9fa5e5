/*
 * Handles the reply to the transfer request. After closing the progress dialog, it either shows a
 * toast and starts ActivityWelPayConfirm with the server's seqNo and fee plus the form contents,
 * or shows the server's code and message in a session dialog.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * Runs after the donation precheck succeeds: opens the confirm screen with the server's sequence
 * number and fee and the form's values.
 */
class WelTransferResultCallback implements QuotaListener {
	final ActivityWelTransfer activity;

	WelTransferResultCallback(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
			Intent intent = new Intent(activity.context, ActivityWelPayConfirm.class);
			Bundle bundle = new Bundle();
			bundle.putString("seqNb", response.seqNo);
			bundle.putString("fee", response.fee);
			// The form fields are read when the reply arrives, not when the request was sent, so
			// edits made in between go along.
			bundle.putString("payCardAcctNb", activity.payNumView.getText().toString());
			bundle.putString("rcvAcct", activity.gatherNumView.getText().toString());
			bundle.putString("rcvCustNm", activity.gatherNameView.getText().toString());
			bundle.putString("transAmt", activity.amountEdit.getText().toString());
			bundle.putString("memo", activity.memoView.getText().toString());
			// saveAcctFlag is whatever the check box listener last stored ("1" or "0"), or its
			// initial value if the box never changed.
			bundle.putString("isSavePyeAcct", activity.saveAcctFlag);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
