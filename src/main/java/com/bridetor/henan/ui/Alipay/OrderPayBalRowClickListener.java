/*
 * Starts an account query from the order-pay screen, but only after a pay account has been chosen.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

class OrderPayBalRowClickListener implements View.OnClickListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayBalRowClickListener(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (Common.isDoubleClick()) {
            return;
        }
        // While the view still shows the placeholder prompt, an error dialog is shown in place of
        // the query.
        if (orderPayActivity.payAcctView.getText().toString().equals("请选择付款账户")) {
            Common.showErrorDialog(orderPayActivity.context, "提示", "请选择账号");
            return;
        }
        orderPayActivity.queryAccount();
    }
}
