/*
 * Closes the progress dialog and, on the success code, calls submitForm on
 * ActivityFinancialRegulaNotifyCheck. Any other code shows the session dialog with the server's
 * code and message and leaves the form as it was.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * A check reply for ActivityFinancialRegulaNotifyCheck: on success the password screen opens.
 */
class NotifyCheckCallback implements LoginListener {
	final ActivityFinancialRegulaNotifyCheck activity;

	NotifyCheckCallback(ActivityFinancialRegulaNotifyCheck activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.submitForm();
		} else {
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
