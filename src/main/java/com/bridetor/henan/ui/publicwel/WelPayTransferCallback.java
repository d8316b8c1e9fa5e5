/*
 * Callback for a resent precheck: on success it shows a toast that the SMS code was obtained and
 * stores response.seqNo on the confirm screen; other codes go to the session dialog.
 */
package com.bridetor.henan.ui.publicwel;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * Handles a repeated precheck from the confirm screen: on success keeps the new sequence number.
 */
class WelPayTransferCallback implements QuotaListener {
	/**
	 * The confirm screen whose seqNo field is overwritten on success.
	 */
	final ActivityWelPayConfirm activity;

	WelPayTransferCallback(ActivityWelPayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
			activity.seqNo = response.seqNo;
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
