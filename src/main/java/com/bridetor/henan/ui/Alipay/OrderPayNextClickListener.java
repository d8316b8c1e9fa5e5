/*
 * Validates the order-pay screen's account and amount and calls goToAlipayConfirm only when every
 * check passes. Checks run in order and the first failure shows an error dialog and stops: account
 * chosen, amount entered, amount shape, non-zero value, then the upper limit and at most two
 * decimal places.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

class OrderPayNextClickListener implements View.OnClickListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayNextClickListener(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (Common.isDoubleClick()) {
            return;
        }
        final String payAcct = orderPayActivity.payAcctView.getText().toString();
        final String payamt = orderPayActivity.amountEdit.getText().toString();
        // Both the placeholder prompt and an empty string count as no account chosen.
        if (payAcct.equals("请选择付款账户") || Common.isEmpty(payAcct)) {
            Common.showErrorDialog(orderPayActivity.context, "提示", "请选择付款账户");
        } else if (Common.isEmpty(payamt) || payamt.equals("请输入你要支付的金额")) {
            Common.showErrorDialog(orderPayActivity.context, "提示", "请输入你要支付的金额");
        } else if (payamt.substring(0, 1).equals(".") || payamt.indexOf(".") != payamt.lastIndexOf(".")) {
            // Rejects a leading dot or more than one dot, such as ".5" or "1.2.3"; the empty case
            // is already excluded above, so substring(0, 1) always has a character to read.
            Common.showErrorDialog(orderPayActivity.context, "提示", "输入金额有误");
        } else if (Float.parseFloat(payamt) == 0) {
            Common.showErrorDialog(orderPayActivity.context, "提示", "转账金额不能为0元");
            // A zero amount such as "0.00" also clears the field so the user enters it again.
            orderPayActivity.amountEdit.setText("");
        } else {
            if (payamt.contains(".")) {
                final String integerPart = payamt.substring(0, payamt.indexOf("."));
                final String fractionPart = payamt.substring(payamt.indexOf(".") + 1);
                // These checks run when the amount contains a dot; whole amounts get the limit check below. For example, "2000000.5"
                // passes, "2000001.5" fails the limit and "1.234" fails on precision.
                if (Float.parseFloat(integerPart) > 2000000) {
                    Common.showErrorDialog(orderPayActivity.context, "提示", "转账金额必须小于2000000元");
                    return;
                }
                if (fractionPart.length() > 2) {
                    Common.showErrorDialog(orderPayActivity.context, "提示", "最小单位必须为分");
                    return;
                }
            } else {
                // Whole amounts are compared as they stand; exactly 2000000 passes because the
                // test is strictly greater.
                if (Float.parseFloat(payamt) > 2000000) {
                    Common.showErrorDialog(orderPayActivity.context, "提示", "转账金额必须小于2000000元");
                    return;
                }
                orderPayActivity.amountEdit.setText(payamt);
            }
            orderPayActivity.goToAlipayConfirm();
        }
    }
}
