/*
 * Handles the collections reply for ActivityGatherPayList. It always dismisses the progress
 * dialog, then hands a successful reply to showAccounts or shows the session dialog with the
 * server's code and description.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the reply listing the collections the user has to pay (MBS9600100).
 */
class AccountsResponseListener implements LoginListener {

	final ActivityGatherPayList activity;

	AccountsResponseListener(final ActivityGatherPayList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.showAccounts(response);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
