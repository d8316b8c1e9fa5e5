/*
 * One instance serves both as the unbind reply handler and as the confirm callback of the dialog
 * it shows. It passes itself to showConfirmDialogCancelable, and onConfirm then logs out to the
 * login screen.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ConfirmCallback;

/**
 * Handles the reply to unbinding the phone (MBS0000360). On success the user is told to log in
 * again, and confirming logs out.
 */
class ReleaseListener implements LoginListener, ConfirmCallback {

	final ActivityRelease owner;

	ReleaseListener(ActivityRelease owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialogCancelable(owner.context, "手机解绑成功，现在您可以在任意手机登陆，请退出重新登录。", this, false);
		} else {
			// Other codes leave the session as it is and show the server's message instead.
			Common.showSessionDialog(owner.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

	@Override
	public void onConfirm(String s) {
		// The string given to onConfirm is not used; any confirmation logs out.
		Common.logoutToLogin();
	}
}
