/*
 * Handles the save reply of ActivityNewGatherOuter. A success code shows a toast and calls
 * activity.checkPayee instead of closing, so the screen is not finished here. A failure shows the
 * session dialog.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.response.ResponseAddPayee;
import com.bridetor.henan.util.Common;

/**
 * Handles the reply to adding an other-bank payee.
 */
class OuterGatherSaveCallbackImpl implements SettingListener {

	final ActivityNewGatherOuter activity;

	OuterGatherSaveCallbackImpl(ActivityNewGatherOuter activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAddPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showToast(activity.context, "添加跨行常用收款人成功", true);
			// The payee list is asked for again so the list screen shows the new entry.
			activity.checkPayee();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
