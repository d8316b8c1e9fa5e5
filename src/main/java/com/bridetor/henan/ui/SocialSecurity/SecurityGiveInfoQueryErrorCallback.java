/*
 * Confirm handler for the empty-result dialog of the give-info query; pressing confirm finishes
 * the list activity that the query callback holds.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * 提示框回调，确认后关闭页面
 * 
 */
class SecurityGiveInfoQueryErrorCallback implements ConfirmCallback {

	final SecurityGiveInfoQueryCallback callback;
	
	SecurityGiveInfoQueryErrorCallback(
			SecurityGiveInfoQueryCallback callback) {
		this.callback = callback;
	}

	public void onConfirm(String msg) {
		callback.activity.finish();
	}	
}
