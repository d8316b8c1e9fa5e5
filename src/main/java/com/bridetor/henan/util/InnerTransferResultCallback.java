/*
 * Routes the reply to an inner transfer to one of two screens. A success code opens
 * ActivityInnerTransferOK with the paying card, receiving account, amount and fee. Any other code
 * opens ActivityInnerTransferFail with the server message under "failmsg". No dialog is shown on
 * failure, so the fail screen must display the message.
 */
package com.bridetor.henan.util;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;

class InnerTransferResultCallback implements NoticeListener {
	
	final NavigationHelper host;
	
	InnerTransferResultCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			// The target is fixed, so NavigationHelper.targetClass is not consulted.
			intent.setClass(NavigationHelper.context, ActivityInnerTransferOK.class);
			Bundle bundle = new Bundle();
			bundle.putString("payCardAcctNb", response.payCardAcct);
			bundle.putString("rcvAcct", response.rcvAcct);
			bundle.putString("transAmt", response.transAmt);
			bundle.putString("fee", response.fee);

			intent.putExtras(bundle);
			NavigationHelper.context.startActivity(intent);
		} else {
			Intent intent = new Intent(NavigationHelper.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.msgDesc);
			intent.putExtras(bundle);
			NavigationHelper.context.startActivity(intent);

		}
	}

}
