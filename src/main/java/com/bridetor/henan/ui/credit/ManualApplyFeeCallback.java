/*
 * Handles the balance reply for the selected repayment account. On success it shows the available
 * balance formatted with two decimals and the 元 unit. Otherwise it opens the session dialog.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

class ManualApplyFeeCallback implements ProductListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplyFeeCallback(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onReceive(ResponseBalance response)
    {
        Common.dismissProgress();

        if (response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            // The raw balance is first passed through Common.normalizeDecimal and then through
            // Common.formatMoneyTwo, so the view shows the formatted value, not the string as
            // sent.
            String balance = Common.normalizeDecimal(response.availableBalance);
            manual.payAcctBalanceView.setText(Common.formatMoneyTwo(balance) + "元");
            // The shared Common.dialogDismissed flag is reset only on success; failures leave it
            // unchanged.
            Common.dialogDismissed = false;
        }
        else
        {
            Common.showSessionDialog(manual.activityContext, response.msgProCode, "提示", response.msgDesc);
        }

    }
}
