/*
 * Confirm handler for the failure dialog shown after a payment submission; pressing confirm
 * finishes the confirm screen held by the result callback.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * 提示框回调
 * 
 */
class SecurityPayFirstConfirmErrorCallback implements ConfirmCallback {

	final SecurityPayFirstConfirmQueryCallback callback;

	SecurityPayFirstConfirmErrorCallback(
			SecurityPayFirstConfirmQueryCallback callback) {
		this.callback = callback;
	}

	public void onConfirm(String msg) {
		callback.activity.finish();
	}
}
