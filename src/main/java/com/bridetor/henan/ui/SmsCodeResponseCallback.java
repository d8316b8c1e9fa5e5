/*
 * Handles the SMS code request after closing the progress dialog. Success shows a toast, keeps the
 * returned sequence number in seqNb and writes the fee into feeText; other codes show a session
 * dialog.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * 短信验证码获取结果的响应，成功时保存流水号并显示手续费
 */
class SmsCodeResponseCallback implements QuotaListener {

	final ActivityInnerConfirm confirmActivity;

	SmsCodeResponseCallback(ActivityInnerConfirm confirmActivity) {
		this.confirmActivity = confirmActivity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(confirmActivity.context, "短信验证码获取成功", true);
			confirmActivity.seqNb = response.seqNo;
			// TransferResponseCallback later copies this text to the success page, so the fee
			// shown there can be the one from this response.
			confirmActivity.feeText.setText(response.fee);
		} else {
			Common.showSessionDialog(confirmActivity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
