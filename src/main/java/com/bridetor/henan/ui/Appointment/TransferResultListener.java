/*
 * Handles the reply to the SMS-code request of ActivityWithdrawConfirm. It always dismisses the
 * progress dialog first. It then shows a success toast on CallbackRegistry.zeroCode, or otherwise
 * the session dialog with the server's code and description.
 */
package com.bridetor.henan.ui.Appointment;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * The reply of sendTransferRequest (MBS1000111): the SMS code has been sent, or the error is shown.
 */
class TransferResultListener implements QuotaListener {
	final ActivityWithdrawConfirm activity;

	TransferResultListener(ActivityWithdrawConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
