/*
 * Validates the transfer form held by ActivityFinancialCurrentSave and only then calls its
 * submitTransfer. Checks run in a fixed order, and the first failure shows one error dialog and
 * returns, so the user sees one message at a time. A field counts as missing when it is empty or
 * still holds its prompt text. After that come the payee account length, payee name length, amount
 * format, zero amount, decimal places and the 2,000,000 ceiling.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class ConfirmClickListener implements View.OnClickListener
{

    final ActivityFinancialCurrentSave activity;

    @Override
    public void onClick(View v)
    {
        if(!Common.isDoubleClick())
        {
            String acctNm = activity.payAcctView.getText().toString();
            String rcvAcct = activity.gatherNumInput.getText().toString();
            String rcvName = activity.gatherNameInput.getText().toString();
            String transAmt = activity.amountInput.getText().toString();
            activity.memoView.getText().toString();
            if(acctNm.equals("请选择付款账户") || Common.isEmpty(acctNm))
            {
                Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
            } else
            {
                if(Common.isEmpty(rcvAcct) || rcvAcct.equals("请输入收款人账号"))
                {
                    Common.showErrorDialog(activity.context, "提示", "请输入收款人账号");
                    return;
                }
                // Payer and payee are compared as plain strings, so an identical account number is
                // refused before any length check.
                if(acctNm.equals(rcvAcct))
                {
                    Common.showErrorDialog(activity.context, "提示", "收款人账号与付款账号不能相同");
                    return;
                }
                if(Common.isEmpty(rcvName) || rcvName.equals("请输入收款人名称"))
                {
                    Common.showErrorDialog(activity.context, "提示", "请输入收款人名称");
                    return;
                }
                if(Common.isEmpty(transAmt) || transAmt.equals("请输入您需要转账的金额"))
                {
                    Common.showErrorDialog(activity.context, "提示", "请输入您需要转账的金额");
                    return;
                }
                // Both bounds are inclusive: 10 and 32 characters pass, while 9 or 33 fail.
                if(rcvAcct.length() < 10 || rcvAcct.length() > 32)
                {
                    Common.showErrorDialog(activity.context, "提示", "收款人账号应为10-32位");
                    return;
                }
                try
                {
                    if(rcvName.length() > 10)
                    {
                        Common.showErrorDialog(activity.context, "提示", "收款人户名不能大于10位");
                        return;
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // transAmt is non-empty here, so substring(0, 1) cannot throw. Amounts like ".5"
                // or "1.2.3" are refused, which leaves at most one dot for the split below.
                if(transAmt.substring(0, 1).equals(".") || transAmt.indexOf(".") != transAmt.lastIndexOf("."))
                {
                    Common.showErrorDialog(activity.context, "提示", "输入金额有误");
                    return;
                }
                // Zero amounts such as "0" or "0.00" parse to 0.0; the amount field is also
                // cleared before returning.
                if(Float.parseFloat(transAmt) == 0.0F)
                {
                    Common.showErrorDialog(activity.context, "提示", "转账金额不能为0元");
                    activity.amountInput.setText("");
                    return;
                }
                // Example "1500.256": s1 is "1500", which is within the ceiling, but s2 is "256",
                // with three digits, so it is refused. At most two decimal places are allowed.
                if(transAmt.contains("."))
                {
                    String s1 = transAmt.substring(0, transAmt.indexOf("."));
                    String s2 = transAmt.substring(transAmt.indexOf(".") + 1);
                    // 0x1e8480 is 2,000,000, and the comparison is inclusive, so an integer part
                    // of exactly 2000000 passes.
                    if(Float.parseFloat(s1) <= 0x1e8480)
                    {
                        if(s2.length() > 2)
                        {
                            Common.showErrorDialog(activity.context, "提示", "最小单位必须为分");
                            return;
                        }
                    } else
                    {
                        Common.showErrorDialog(activity.context, "提示", "转账金额必须小于2000000元");
                        return;
                    }
                } else
                {
                    // A whole-number amount is compared in full against the same inclusive
                    // 2,000,000 ceiling.
                    if(Double.parseDouble(transAmt) > 0x1e8480)
                    {
                        Common.showErrorDialog(activity.context, "提示", "转账金额必须小于2000000元");
                        return;
                    }
                    activity.amountInput.setText(transAmt);
                }
                // Reached only when every check above has passed.
                activity.submitTransfer();
            }
        }
    }

    ConfirmClickListener(ActivityFinancialCurrentSave activity1)
    {
        activity = activity1;
    }
}
