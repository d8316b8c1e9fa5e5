/*
 * Handles the bind request reply for the sign-modify screen. The success code shows a "绑定成功"
 * confirm dialog, and confirming it sets the result and finishes the screen. Every other code, not
 * just 401, goes to showSessionDialog with the server's code and message.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class SignModifyBindCallback implements LoginListener {
	final ActivityCreditRepaymentSignModify activity;

	SignModifyBindCallback(ActivityCreditRepaymentSignModify activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList retObj) {
		Common.dismissProgress();
		if (retObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(activity.activityContext, "绑定成功",
					new ModifyBindSuccessCallback(this));
		} else {
			Common.showSessionDialog(activity.activityContext,
					retObj.msgProCode, "提示", retObj.msgDesc);
		}
	}

}
