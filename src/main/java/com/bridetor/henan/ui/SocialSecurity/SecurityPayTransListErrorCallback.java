/*
 * Confirm handler for the empty-result dialog of the payment level list; pressing confirm finishes
 * the list activity held by the query callback.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * 提示框回调
 * 
 */
class SecurityPayTransListErrorCallback implements ConfirmCallback {

	final SecurityPayTransListQueryCallback callback;
	
	SecurityPayTransListErrorCallback(SecurityPayTransListQueryCallback callback) {
		this.callback = callback;
	}

	public void onConfirm(String msg) {
		callback.activity.finish();
	}	
}
