/*
 * Handles the server reply to deleting a withdrawal point. On the success code it shows a toast
 * and calls queryMerchantList, so the screen reloads a list without the removed entry. Any other
 * code shows the server's code and description in a session dialog and leaves the list as it was.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class DeleteMerchantResponseListener implements LoginListener {
	final ActivityMerchantDel activity;

	DeleteMerchantResponseListener(ActivityMerchantDel activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		String resultMsg = response.msgProCode;
		if (resultMsg.equals(CallbackRegistry.zeroCode)) {

			Common.showToast(activity.context, "删除常用取款点成功", true);

			activity.queryMerchantList();
			return;
		}
		Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
	}
}
