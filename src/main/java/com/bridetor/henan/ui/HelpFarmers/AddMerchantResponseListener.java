/*
 * Handles the server reply to adding a withdrawal point for ActivityMerchantDel. It always closes
 * the progress dialog first. On the success code it shows a toast and finishes the activity; any
 * other code shows the server's code and description in a session dialog.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class AddMerchantResponseListener implements LoginListener {
	final ActivityMerchantDel activity;

	AddMerchantResponseListener(ActivityMerchantDel activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		String resultMsg = response.msgProCode;
		// msgProCode must not be null, because equals is called on it before any other check.
		if (resultMsg.equals(CallbackRegistry.zeroCode)) {

			Common.showToast(activity.context, "添加常用取款点成功", true);
			activity.finish();
			return;
		}
		Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		return;
	}
}
