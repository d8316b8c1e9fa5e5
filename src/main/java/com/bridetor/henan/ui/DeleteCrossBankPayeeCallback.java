/*
 * Handles the reply to deleting a cross-bank payee for GatherOuterDel. On the success code it
 * shows a toast and calls requestOuterTypes. Any other code shows a session dialog. The progress
 * indicator is dismissed first either way.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.response.RefundListener;
import com.bridetor.henan.response.ResponseDeletePayee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class DeleteCrossBankPayeeCallback implements RefundListener {
    final GatherOuterDel activity;
    
    DeleteCrossBankPayeeCallback(GatherOuterDel _activity) { activity = _activity; }

	@Override
	public void onReceive(ResponseDeletePayee response) {
		Common.dismissProgress();
		
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) { // success
        	Common.showToast(activity.context, "删除跨行常用收款人成功", true);
        	activity.requestOuterTypes();
        } else { // fail
            Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
        }
	}

}
