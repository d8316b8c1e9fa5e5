/*
 * Handles the account-list reply for the pay-info list screen. It closes the progress dialog, then
 * either appends the returned rows to the activity's items and redraws the list, or shows a dialog
 * when the reply has no rows or a non-success code.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class QueryResponseHandler implements LoginListener {
	final ActivitySecurityPayInfoQueryList activity;
	
	QueryResponseHandler(ActivitySecurityPayInfoQueryList listActivity) {
		this.activity = listActivity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		// Success means msgProCode equals CallbackRegistry.zeroCode; any other code goes to the
		// session dialog along with the server's description.
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if (response.list != null && response.list.length > 0) {
				for (int i = 0; i < response.list.length; ++i) {
					Object object = response.list[i];
					this.activity.items.add(object);
				}
				this.activity.setupList();
			} else {
				Common.showConfirmDialog(this.activity.context, response.msgDesc, new GiveInfoDialogCallback(this));
			}
		} else {
			Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
