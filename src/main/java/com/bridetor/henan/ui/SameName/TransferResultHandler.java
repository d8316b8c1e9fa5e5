/*
 * Routes the reply to the transfer confirmation. Success opens ActivityInnerTransferOK with the
 * values shown on screen. "800005" opens ActivityTransTimeOut, and "401" only shows the session
 * dialog. Any other code opens ActivityInnerTransferFail with the server message. Each screen is
 * started for a result, and ActivitySameNameConfirm.onActivityResult acts only on the result codes
 * they return.
 */
package com.bridetor.henan.ui.SameName;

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
 * 同名账户确认
 *
 */
class TransferResultHandler implements NoticeListener {

	final ActivitySameNameConfirm activity;	
	
	TransferResultHandler(ActivitySameNameConfirm act){
		activity = act;
	}
	
	@Override
	public void onReceive(ResponseTransferFee fee) {
		Common.dismissProgress();
		
		if (fee.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// 转到成功页
			Intent intent = new Intent();
			intent.setClass(activity.context, ActivityInnerTransferOK.class);
			Bundle b = new Bundle();
			// Values are copied from the displayed TextViews, so the amount carries its formatting
			// and 元 suffix.
			b.putString("payCardAcctNb", activity.payAcctView.getText().toString());
			b.putString("rcvAcct", activity.recvAcctView.getText().toString());
			b.putString("transAmt", activity.amountView.getText().toString());
			b.putString("fee", activity.feeView.getText().toString());
			b.putInt("success_msg", 1);
			b.putInt("same", 1);
			intent.putExtras(b);
			activity.startActivityForResult(intent, 1);
		} else if (fee.msgProCode.equals("800005")) {
			// 转到超时界面
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			Bundle b = new Bundle();
			b.putInt("timeout_msg", 5);
			intent.putExtras(b);
			activity.startActivityForResult(intent, 3);
		} else if (fee.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, fee.msgProCode, "提示", fee.msgDesc);
		} else {
			// 转到交易失败页面
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			Bundle b = new Bundle();
			// The server's description goes to the failure screen as failmsg.
			b.putString("failmsg", fee.msgDesc);
			b.putInt("fail_msg", 5);
			intent.putExtras(b);
			activity.startActivityForResult(intent, 2);
		}		
	}
}
