/*
 * Receives the reply to the same-name transfer request; on success the toast reports that an SMS
 * code was obtained. It always dismisses the progress dialog first. On the zero result code it
 * opens the confirm screen with the server's sequence number and fee plus the form's values; any
 * other code goes with the server's message to a session dialog.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

class SameNameTransferResultHandler implements QuotaListener {
    final ActivitySameNameTransfer activity;

    SameNameTransferResultHandler(ActivitySameNameTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponseTransferInner response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(activity.context, "短信验证码获取成功", true);
            Intent intent = new Intent(activity.context, ActivitySameNameConfirm.class);
            Bundle bundle = new Bundle();
            bundle.putString("seqNb", response.seqNo);
            bundle.putString("fee", response.fee);
            // Form values are read when the reply arrives, not when the request was sent, so the
            // confirm screen gets whatever the fields hold at that moment.
            bundle.putString("payCardAcctNb", activity.payAcctView.getText().toString());
            bundle.putString("rcvAcct", activity.recvAcctView.getText().toString());
            bundle.putString("transAmt", activity.amountEdit.getText().toString());
            bundle.putString("memo", activity.memoView.getText().toString());
            bundle.putString("isSavePyeAcct", activity.isSavePyeAcct);
            intent.putExtras(bundle);
            // Started for a result with request code 4, so the outcome comes back through the
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 4);
        } else {
            Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
