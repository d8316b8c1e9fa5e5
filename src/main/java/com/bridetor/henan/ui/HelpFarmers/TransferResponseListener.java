/*
 * Closes the progress dialog, then branches on the reply code. CallbackRegistry.zeroCode means
 * success and gets a toast; any other code goes to the session dialog together with the server's
 * description.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * The reply of sendTransfer (MBS1000111): the SMS code has been sent, or the error is shown.
 */
class TransferResponseListener implements QuotaListener {
	final ActivityHelpFarmersonfirm activity;

	TransferResponseListener(ActivityHelpFarmersonfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		// Dismissed before branching so the progress dialog closes on both outcomes.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "短信验证码获取成功", true);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
