/*
 * Handles a ResponseTransferInner reply for ActivityHelpFarmers. A zero code calls goToConfirm and
 * any other code shows the session dialog. The progress spinner is dismissed before either branch.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 * The reply of a transfer request from the form: on success the confirmation opens.
 */
class AccountResultListener implements QuotaListener {
	final ActivityHelpFarmers activity;

	AccountResultListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferInner response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// This is the same goToConfirm that NextClickListener calls once its checks pass.
			activity.goToConfirm();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
