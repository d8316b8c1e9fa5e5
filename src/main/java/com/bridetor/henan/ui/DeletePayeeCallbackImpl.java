/*
 * Handles the reply to deleting an in-bank payee. After the progress indicator is dismissed, a
 * zeroCode reply shows a success toast and calls activity.queryStatus(), and any other code is
 * passed with its description to the session dialog.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.RefundListener;
import com.bridetor.henan.response.ResponseDeletePayee;
import com.bridetor.henan.util.Common;

class DeletePayeeCallbackImpl implements RefundListener {

    final ActivityGatherDel activity;

    DeletePayeeCallbackImpl(ActivityGatherDel activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponseDeletePayee response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(activity.context, "删除行内常用收款人成功", true);
            activity.queryStatus();
        }
        else {
            Common.showSessionDialog(activity.context, response.msgProCode,
                    "提示", response.msgDesc);
        }
    }

}
