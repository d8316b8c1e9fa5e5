/*
 * Validates the same-name transfer form when confirm is tapped, and asks the activity to submit
 * the transfer only if every check passes. The checks run in a fixed order and stop at the first
 * failure, each showing its own error dialog. The order is: payment account chosen, receiving
 * account entered, the two accounts differ, amount entered, receiving account of 10 to 32
 * characters, then the amount's format, a non-zero value, the 2000000 ceiling and at most two
 * decimal places.
 */
package com.bridetor.henan.ui.SameName;

import android.view.View;

import com.bridetor.henan.util.Common;

class SameNameConfirmClickListener implements View.OnClickListener {
    final ActivitySameNameTransfer activity;

    SameNameConfirmClickListener(ActivitySameNameTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Common.isDoubleClick()) {
            String payCardAcctNb = activity.payAcctView.getText().toString();
            String rcvAcct = activity.recvAcctView.getText().toString();
            String transAmt = activity.amountEdit.getText().toString();
            String memo = activity.memoView.getText().toString();

            // Field texts are compared with their placeholder prompts, because an untouched field
            // shows the prompt rather than being empty.
            if (payCardAcctNb.equals("请选择付款账户") || Common.isEmpty(payCardAcctNb)) {
                Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
            } else if (Common.isEmpty(rcvAcct) || rcvAcct.equals("请输入收款账号")) {
                Common.showErrorDialog(activity.context, "提示", "请输入收款账号");
            } else if (payCardAcctNb.equals(rcvAcct)) {
                Common.showErrorDialog(activity.context, "提示", "收款账号与付款账号不能相同");
            } else if (Common.isEmpty(transAmt) || transAmt.equals("请输入您需要转账的金额")) {
                Common.showErrorDialog(activity.context, "提示", "请输入您需要转账的金额");
            } else if (rcvAcct.length() >= 10 && rcvAcct.length() <= 32) {
                // Rejects a leading dot and more than one dot, e.g. ".5" or "1.2.3", before any
                // parsing happens.
                if (!transAmt.substring(0, 1).equals(".") && transAmt.indexOf(".") == transAmt.lastIndexOf(".")) {
                    // A zero amount such as "0.00" also clears the amount field, so the user must
                    // type it again.
                    if (Float.parseFloat(transAmt) == 0) {
                        Common.showErrorDialog(activity.context, "提示", "转账金额不能为0元");
                        activity.amountEdit.setText("");
                    } else {
                        // 匹配是否有小数点
                        if (transAmt.contains(".")) {
                            // 截取小数点前面和后面的字符
                            String front = transAmt.substring(0, transAmt.indexOf("."));
                            String later = transAmt.substring(transAmt.indexOf(".") + 1);
                            // 将小数点前面的字符转换成float做比较
                            if (Float.parseFloat(front) > 2000000) {
                                Common.showErrorDialog(activity.context, "提示", "转账金额必须小于2000000元");
                                return;
                            }
                            if (later.length() > 2) {
                                Common.showErrorDialog(activity.context, "提示", "最小单位必须为分");
                                return;
                            }
                        } else {
                            if (Float.parseFloat(transAmt) > 2000000) {
                                Common.showErrorDialog(activity.context, "提示", "转账金额必须小于2000000元");
                                return;
                            }
                            activity.amountEdit.setText(transAmt);
                        }

                        activity.submitTransfer();
                    }
                } else {
                    Common.showErrorDialog(activity.context, "提示", "输入金额有误");
                }
            } else {
                Common.showErrorDialog(activity.context, "提示", "收款账号应为10-32位");
            }
        }
    }
}
