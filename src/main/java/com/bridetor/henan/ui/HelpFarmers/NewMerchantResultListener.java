/*
 * Handles an add reply delivered as ResponseAddPayee. Success shows a toast and closes
 * ActivityNewMerchant without setting a result. Failure shows the session dialog and keeps the
 * form open.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.response.ResponseAddPayee;
import com.bridetor.henan.util.Common;

/**
 * An add reply in the typed form (ResponseAddPayee): on success the screen closes.
 */
class NewMerchantResultListener implements SettingListener {
	final ActivityNewMerchant activity;

	NewMerchantResultListener(ActivityNewMerchant activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAddPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "添加常用取款点成功", true);
			// Nothing is passed back, so the caller sees only the default result.
			activity.finish();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
