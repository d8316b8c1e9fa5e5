/*
 * Routes the transfer result after closing the progress dialog. A success code opens
 * ActivityInnerTransferOK with the payer account, payee name and account, amount and fee copied
 * from the confirm screen's text views. Code 800005 opens ActivityTransTimeOut, and code 401 shows
 * a session dialog. Anything else opens ActivityInnerTransferFail with the server's description.
 * Each page opened uses request code 10.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * 内部转账结果的响应：成功、超时、会话失效或失败
 */
class TransferResponseCallback implements NoticeListener {

	final ActivityInnerConfirm confirmActivity;

	TransferResponseCallback(ActivityInnerConfirm confirmActivity) {
		this.confirmActivity = confirmActivity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		// zeroCode is tested first, so the fixed codes below are reached only when the response is
		// not a success.
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {

			Intent intent = new Intent();
			intent.setClass(confirmActivity.context, ActivityInnerTransferOK.class);
			Bundle bundle = new Bundle();
			// Values come from what the confirm screen shows now, not from the response, so the
			// fee is whatever feeText last displayed, such as the value SmsCodeResponseCallback
			// wrote.
			bundle.putString("payCardAcctNb", confirmActivity.payAccountText.getText().toString());
			bundle.putString("rcvCustNm", confirmActivity.recvNameText.getText().toString());
			bundle.putString("rcvAcct", confirmActivity.recvAccountText.getText().toString());
			bundle.putString("transAmt", confirmActivity.amountText.getText().toString());
			bundle.putString("fee", confirmActivity.feeText.getText().toString());
			bundle.putInt("success_msg", 1);
			intent.putExtras(bundle);
			confirmActivity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("800005")) {
			Intent intent = new Intent(confirmActivity.context, ActivityTransTimeOut.class);
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 1);
			intent.putExtras(bundle);
			confirmActivity.startActivityForResult(intent, 10);

		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(confirmActivity.context, response.msgProCode, "提示", response.msgDesc);
		} else {

			Intent intent = new Intent(confirmActivity.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			// The failure page gets the server's msgDesc under failmsg, together with fail_msg set
			// to 1.
			bundle.putString("failmsg", response.msgDesc);
			bundle.putInt("fail_msg", 1);
			intent.putExtras(bundle);
			confirmActivity.startActivityForResult(intent, 10);
		}
	}

}
