/*
 * Handles the reply to adding a withdrawal point. Success shows a toast and calls
 * ActivityNewMerchant.queryMerchantList to load the list again. Failure goes to the session
 * dialog.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * The add reply (MBS5000120, operTyp 0): on success the common points are fetched again.
 */
class NewMerchantAddListener implements LoginListener {
	final ActivityNewMerchant activity;

	NewMerchantAddListener(ActivityNewMerchant activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "添加常用取款点成功", true);
			// The screen stays open here; closing it is left to whatever handles the list reply.
			activity.queryMerchantList();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
