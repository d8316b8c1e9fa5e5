/*
 * After an SMS code request from the order-pay screen succeeds, opens ActivityInnerConfirm with
 * what the confirm step needs; a failed request shows a session dialog instead. The bundle mixes
 * reply data, the sequence number and fee, with the screen's current account text, amount text and
 * payType.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

class OrderPaySmsHandler implements QuotaListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPaySmsHandler(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onReceive(final ResponseTransferInner response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(orderPayActivity.context, "短信验证码获取成功", true);
            final Intent intent = new Intent(this.orderPayActivity.context,
                    ActivityInnerConfirm.class);
            final Bundle map = new Bundle();
            map.putString("seqNb", response.seqNo);
            map.putString("fee", response.fee);
            map.putString("payCardAcctNb",
                    orderPayActivity.payAcctView.getText().toString());
            // Account and amount are read from the views when the reply arrives, not when the
            // request was sent, so edits made while waiting are what get forwarded.
            map.putString("transAmt", orderPayActivity.amountEdit.getText()
                    .toString());
            // payType travels under the key isSavePyeAcct.
            map.putString("isSavePyeAcct", orderPayActivity.payType);
            intent.putExtras(map);
            orderPayActivity.startActivityForResult(intent, 10);
        } else {
            Common.showSessionDialog(orderPayActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
