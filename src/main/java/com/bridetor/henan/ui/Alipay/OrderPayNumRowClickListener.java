/*
 * Requests a balance refresh for the order-pay screen through queryBalance, skipping taps that the
 * double-click check flags as repeats.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

class OrderPayNumRowClickListener implements View.OnClickListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayNumRowClickListener(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (Common.isDoubleClick()) {
            return;
        }
        orderPayActivity.queryBalance();
    }
}
