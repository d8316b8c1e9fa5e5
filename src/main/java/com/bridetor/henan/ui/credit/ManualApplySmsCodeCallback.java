/*
 * Handles the reply that requests the SMS code for a manual repayment. On success it shows a toast
 * and opens the manual confirm screen, passing the card fields, the chosen account, the amount and
 * the bank's sequence number. Failures open the session dialog.
 */
package com.bridetor.henan.ui.credit;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

class ManualApplySmsCodeCallback implements QuotaListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplySmsCodeCallback(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onReceive(ResponseTransferInner response)
    {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            Common.showToast(manual.activityContext, "短信验证码获取成功", true);
            Bundle bundle = new Bundle();
            bundle.putString("acct", manual.acct);
            bundle.putString("date", manual.date);
            bundle.putString("stt", manual.stt);

            // Account and amount are read from the views when the reply arrives, so edits made
            // while waiting are what the confirm screen gets.
            bundle.putString("payacct", manual.payAcctView.getText().toString());
            // The unit is appended here, e.g. typing 200 passes "200元" as paymoney.
            bundle.putString("paymoney", manual.payMoneyInput.getText().toString() + "元");

            // The confirm screen needs this sequence number to confirm the same transaction.
            bundle.putString("seqNb", response.seqNo);

            // Opened with startActivityWithBundle, not startActivityForResult.
            manual.startActivityWithBundle(manual.activityContext, ActivityCreditRepaymentManualConfirm.class, bundle);
        }
        else
        {
            Common.showSessionDialog(manual.activityContext, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
