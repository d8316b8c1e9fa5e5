/*
 * Handles the reply to the auto-sign status query. On success, an acct in the payload means a
 * signing exists: the screen shows the account and repayment type and switches to its modify and
 * signed layouts. With no acct it switches to the apply layout. Any other code opens the session
 * dialog.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class AutoSignStatusCallback implements LoginListener
{
    final ActivityCreditRepaymentAutoSign sign;

    AutoSignStatusCallback(ActivityCreditRepaymentAutoSign s)
    {
        sign = s;
    }

    @Override
    public void onReceive(ResponseAccountList response)
    {
        // The progress dialog is dismissed before anything else, whether the answer is success or
        // failure.
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            // A missing acct key is taken to mean there is no signing, so the apply layout is
            // shown instead.
            String acct = (String) response.payload.get("acct");
            if (acct != null)
            {
                sign.currentView.setText("已设置");
                sign.lastModifyView.setText(acct);
                String stat = (String) response.payload.get("repaycode");
                // Only the exact code "T" shows 全额还款; any other value shows 最低还款.
                sign.spinnerView.setText(stat.equals("T") ? "全额还款" : "最低还款");
                sign.showModifyLayout();
                sign.showYiLayout();
            }
            else
            {
                sign.showApplyLayout();
            }
        }
        else
        {
            Common.showSessionDialog(sign.activityContext, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
