/*
 * On a tap, calls the manual repayment screen's queryAgreement with no checks or double-tap guard.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class ManualApplyQueryClick implements View.OnClickListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplyQueryClick(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onClick(View v)
    {
        manual.queryAgreement();
    }
}
