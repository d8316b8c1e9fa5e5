/*
 * On a success code it stores the typed nickname in Common.pendingMessage, shows a toast and
 * closes ActivityNickName. Other codes go to the session dialog, and the screen stays open.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.BranchListener;
import com.bridetor.henan.response.ResponseAccountAddResult;
import com.bridetor.henan.util.Common;

/**
 * Handles the reply to changing the nickname.
 */
class NickNameSaveCallbackImpl implements BranchListener {

	final ActivityNickName activity;

	NickNameSaveCallbackImpl(ActivityNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountAddResult response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// The nickname screen shows this value as the current one.
			Common.pendingMessage = activity.newNameEdit.getText().toString();
			Common.showToast(activity.context, "修改昵称成功", true);
			activity.finish();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
