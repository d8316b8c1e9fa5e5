/*
 * Shows the available balance returned by a balance query on the order-pay screen, or a session
 * dialog when the reply code is not the zero code.
 */
package com.bridetor.henan.ui.Alipay;

import android.graphics.Color;

import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class OrderPayQueryHandler implements ProductListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayQueryHandler(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onReceive(final ResponseBalance response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            final String balance = response.availableBalance;
            //计算成功，则显示可用余额
            orderPayActivity.remainView.setTextColor(Color.BLACK);
            orderPayActivity.remainView.setText(Common.formatMoneyTwo(Common.normalizeDecimal(balance)) + "元");
            //把默认值设定为查询返回的对象
            ActivityAlipayOrderPay.defaultBalanceText = response.availableBalance;
            // The shared dialogDismissed flag in Common is reset to false on each successful
            // query.
            Common.dialogDismissed = false;

        } else {
            Common.showSessionDialog(orderPayActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
