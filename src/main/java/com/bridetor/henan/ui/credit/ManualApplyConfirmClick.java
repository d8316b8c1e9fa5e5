/*
 * Checks the manual repayment form before sending it. The repayment account is checked first, then
 * the amount. The first one that Common.isEmpty reports shows its own prompt; only when both are
 * filled does submitPayment run.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.util.Common;

class ManualApplyConfirmClick implements View.OnClickListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplyConfirmClick(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onClick(View v)
    {
        String mTransOutAccNo = manual.payAcctView.getText().toString();
        String mTransferAmount = manual.payMoneyInput.getText().toString();
        // Only one prompt is shown per tap: with both fields empty, the user sees just the account
        // prompt.
        if (Common.isEmpty(mTransOutAccNo))
        {
            Common.showOkDialog(manual.activityContext, "请选择还款账号");
        }
        else if (Common.isEmpty(mTransferAmount))
        {
            Common.showOkDialog(manual.activityContext, "请输入还款金额");
        }
        else
        {
            // The amount is passed on as typed; no numeric check is made here.
            manual.submitPayment();
        }
    }
}
