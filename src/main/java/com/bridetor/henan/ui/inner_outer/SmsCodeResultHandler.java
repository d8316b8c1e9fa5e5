/*
 * Handles the reply to a request from ActivityFinancialCurrentSave and always dismisses the
 * progress indicator first. On a success code it opens ActivityInnerConfirm with the reply's
 * sequence number and fee plus the current form values. Any other code shows the reply's msgDesc
 * in a session dialog.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

class SmsCodeResultHandler implements QuotaListener
{
    final ActivityFinancialCurrentSave activity;

    SmsCodeResultHandler(ActivityFinancialCurrentSave activity1)
    {
        activity = activity1;
    }

    @Override
    public void onReceive(ResponseTransferInner response)
    {
        Common.dismissProgress();
        // Success is judged only by msgProCode matching CallbackRegistry.zeroCode, and msgProCode
        // must not be null here.
        if(response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            Common.showToast(activity.context, "短信验证码获取成功", true);
            Intent intent = new Intent(activity.context, ActivityInnerConfirm.class);
            Bundle bundle = new Bundle();
            bundle.putString("seqNb", response.seqNo);
            bundle.putString("fee", response.fee);
            // Form fields are read when the reply arrives, not when the request was sent, so any
            // edits made while waiting are what get forwarded.
            bundle.putString("payCardAcctNb", activity.payAcctView.getText().toString());
            bundle.putString("rcvAcct", activity.gatherNumInput.getText().toString());
            bundle.putString("rcvCustNm", activity.gatherNameInput.getText().toString());
            bundle.putString("transAmt", activity.amountInput.getText().toString());
            bundle.putString("memo", activity.memoView.getText().toString());
            bundle.putString("isSavePyeAcct", activity.isSavePayee);
            intent.putExtras(bundle);
            // Request code 4 is the code the activity will see in its result callback when this
            // screen returns.
            activity.startActivityForResult(intent, 4);
        } else
        {
            Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
