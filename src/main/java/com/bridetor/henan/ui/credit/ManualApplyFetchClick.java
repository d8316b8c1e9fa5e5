/*
 * On a tap, queries the balance of the repayment account currently shown, or prompts the user to
 * choose an account first when none is shown.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.util.Common;

class ManualApplyFetchClick implements View.OnClickListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplyFetchClick(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onClick(View v)
    {
        String mTransOutAccNo = manual.payAcctView.getText().toString();
        if (Common.isEmpty(mTransOutAccNo))
        {
            Common.showOkDialog(manual.activityContext, "请选择还款账号");
            // Returns so that no balance query is sent for an empty account.
            return;
        }
        manual.queryBalance(mTransOutAccNo);
    }
}
