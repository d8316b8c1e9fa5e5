/*
 * Sends a transfer response to a result screen or a dialog. The progress dialog always closes
 * first. The success code opens ActivityInnerTransferOK with request code 1, 800005 opens
 * ActivityTransTimeOut with code 3, 401 shows the session dialog, and every other code opens
 * ActivityInnerTransferFail with code 2. These distinct request codes are what the calling
 * activity receives back for each outcome.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

class TransferResultCallback implements NoticeListener
{
	
	final ActivityFinancialCurrentpartialCheck activity;
	
	TransferResultCallback(ActivityFinancialCurrentpartialCheck activity)
	{
		this.activity = activity;
	}
	
	public void onReceive(ResponseTransferFee response)
	{
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode))
		{
			Intent intentOk = new Intent();
			intentOk.setClass(activity.appContext, ActivityInnerTransferOK.class);
			Bundle bundleOk = new Bundle();
			// The account and amount come from the check screen's own views, not from the
			// response; only the fee comes from the server.
			bundleOk.putString("payCardAcctNb", activity.payAcctView.getText().toString());
			bundleOk.putString("transAmt", activity.transAmtView.getText().toString());
			bundleOk.putString("fee", response.fee);
			bundleOk.putInt("success_msg", 1);
			
			intentOk.putExtras(bundleOk);
			
			activity.startActivityForResult(intentOk, 1);
		}
		else if (response.msgProCode.equals("800005"))
		{
			Intent intent2 = new Intent(activity.appContext, ActivityTransTimeOut.class);
			Bundle paramsBundle = new Bundle();
			paramsBundle.putInt("timeout_msg", 4);

			intent2.putExtras(paramsBundle);
			activity.startActivityForResult(intent2, 3);
		}
		else if (response.msgProCode.equals("401"))
		{
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		}
		else
		{
			
			Intent intent2 = new Intent(activity.appContext, ActivityInnerTransferFail.class);
			Bundle paramsBundle = new Bundle();
			// The server's msgDesc is passed on as failmsg, together with fail_msg set to 4.
			paramsBundle.putString("failmsg", response.msgDesc);
			paramsBundle.putInt("fail_msg", 4);
			intent2.putExtras(paramsBundle);
			activity.startActivityForResult(intent2, 2);
		}
	}
}
