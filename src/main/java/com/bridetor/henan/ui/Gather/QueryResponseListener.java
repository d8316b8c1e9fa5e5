/*
 * Passes a successful query reply to ActivityGatherQuery.onRecordsLoaded, with a tab index taken
 * from the activity's operationFlag. Failures go to the session dialog instead.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the collection query reply (MBS9600130). Flag "01" is the 收款 query and fills the first
 * tab; any other flag fills the 付款 tab.
 */
class QueryResponseListener implements LoginListener {

	final ActivityGatherQuery activity;

	QueryResponseListener(final ActivityGatherQuery activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// operationFlag is read when the reply arrives, not when the request was sent, so a
			// flag changed in between moves the records to the other tab. For example, "01" gives
			// index 0 and any other value gives 1.
			activity.onRecordsLoaded(response, activity.operationFlag.equals("01") ? 0 : 1);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
