/*
 * Handles the reply to a repeated SMS-code request on ActivityPhoneTransConfirmScan. On success a
 * toast is shown, and a later payment uses the new seqNb. On failure seqNb and the fee text keep
 * their old values, and the session dialog is shown.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * Reply to a repeated transfer request: the new sequence number and fee replace the old ones.
 */
class ConfirmScanSubmitListener implements QuotaListener {

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanSubmitListener(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
			activity.seqNb = response.seqNo;
			activity.feeText.setText(Common.formatMoneyTwo(response.fee) + "元");
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
