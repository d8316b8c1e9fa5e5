/*
 * Handles the reply to an SMS code request from the suppos screen. On the zero code it shows a
 * toast and starts the confirm screen with request code 10, carrying reply data together with the
 * screen's current account text and payType; any other code shows a session dialog. The progress
 * indicator is dismissed first in both cases.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * After a successful SMS code request, opens ActivityAliapaySupposConfirm with the sequence number and fee
 * from the reply.
 */
class SupposFirstSmsHandler implements QuotaListener {

    final ActivityAlipaySupposFirst supposFirstActivity;

    SupposFirstSmsHandler(final ActivityAlipaySupposFirst activity) {
        this.supposFirstActivity = activity;
    }

    @Override
    public void onReceive(final ResponseTransferInner response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(supposFirstActivity.context, "短信验证码获取成功", true);
            final Intent intent = new Intent(supposFirstActivity.context,
                    ActivityAliapaySupposConfirm.class);
            final Bundle map = new Bundle();
            map.putString("seqNb", response.seqNo);
            map.putString("fee", response.fee);
            // The account is read from the view when the reply arrives, so an account changed
            // while waiting is the one forwarded.
            map.putString("payCardAcctNb",
                    supposFirstActivity.payAcctView.getText().toString());
            // payType travels under the key isSavePyeAcct, and no amount is placed in this bundle.
            map.putString("isSavePyeAcct", supposFirstActivity.payType);
            intent.putExtras(map);
            supposFirstActivity.startActivityForResult(intent, 10);
        } else {
            Common.showSessionDialog(supposFirstActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
