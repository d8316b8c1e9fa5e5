/*
 * Handles the response to a request for an SMS code. The progress dialog always closes. On
 * success, the response's seqNo is stored in the activity's pendingToken and a toast confirms it;
 * otherwise the session dialog shows the server's code and message.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

class SmsCodeCallback implements QuotaListener
{
	final ActivityFinancialCurrentpartialCheck activity;
	
	SmsCodeCallback(ActivityFinancialCurrentpartialCheck activity)
	{
		this.activity = activity;
	}
	
	public void onReceive(ResponseTransferInner response)
	{
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode))
		{
			// Each successful response overwrites pendingToken, so only the newest seqNo is kept.
			activity.pendingToken = response.seqNo;
			Common.showToast(activity.appContext, "短信验证码获取成功", true);
		}
		else
		{
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
