/*
 * Handles the SMS-code reply for ActivityAliapaySupposConfirm. It always closes the progress
 * dialog first. On the success code it shows a toast and stores the returned sequence number in
 * the owner's seqNb for submitTransfer; any other code gets a session dialog showing the server's
 * description.
 */
package com.bridetor.henan.ui.Alipay;

import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class SmsCodeHandler implements QuotaListener {
	
	final ActivityAliapaySupposConfirm owner;
	
	SmsCodeHandler(ActivityAliapaySupposConfirm owner) {
		this.owner = owner;
	}
	@Override
	public void onReceive(ResponseTransferInner r) {
		Common.dismissProgress();
		if (r.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(owner.context, "短信验证码获取成功", true);
			owner.seqNb=r.seqNo;
		} else {
			Common.showSessionDialog(owner.context, r.msgProCode,"提示", r.msgDesc);
		}
	}
}
