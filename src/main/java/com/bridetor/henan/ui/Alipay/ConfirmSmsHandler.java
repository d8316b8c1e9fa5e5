/*
 * Handles the reply to an SMS code request from the Alipay confirm screen. On the zero code it
 * shows a toast and stores the reply's sequence number in the activity's seqNb; otherwise it shows
 * a session dialog with the server's code and message.
 */
package com.bridetor.henan.ui.Alipay;

import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class ConfirmSmsHandler implements QuotaListener {

    final ActivityAlipayConfirm activity;

    ConfirmSmsHandler(final ActivityAlipayConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final ResponseTransferInner response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(activity.context, "短信验证码获取成功", true);
            activity.seqNb = response.seqNo;
        } else {
            Common.showSessionDialog(activity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }

}
