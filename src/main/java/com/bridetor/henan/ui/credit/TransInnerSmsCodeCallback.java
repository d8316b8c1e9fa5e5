/*
 * Handles the reply to the SMS code request. A zero code shows a toast and stores seqNo in
 * seqNumber, 401 shows the session dialog, and other codes show msgDesc with
 * TransInnerFinishCallback, so confirming closes the screen.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * Keeps the seqNb of the transfer out of the card for its confirmation; on an error the message
 * is shown and the confirmation screen closes.
 */
class TransInnerSmsCodeCallback implements QuotaListener {
	final ActivityCreditTransInnerConfirm activity;

	TransInnerSmsCodeCallback(ActivityCreditTransInnerConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
			// seqNumber is written only on success, so any other reply leaves it as it was.
			activity.seqNumber = response.seqNo;
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			Common.showConfirmDialog(activity.context, response.msgDesc, new TransInnerFinishCallback(activity));
		}
	}
}
