/*
 * Handles the answer to a manual repayment confirm and picks the next step from msgProCode.
 * Success and unknown failures both show a confirm dialog that closes the confirm screen with
 * result 16. Code 800005 opens the timeout screen and 401 opens the session dialog.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

class ManualConfirmResultCallback implements NoticeListener
{
    final ActivityCreditRepaymentManualConfirm confirm;

    ManualConfirmResultCallback(ActivityCreditRepaymentManualConfirm c)
    {
        confirm = c;
    }

    @Override
    public void onReceive(ResponseTransferFee response)
    {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            // ConfirmDismissCallbackA shows the bank's message and closes with result 16 once it
            // is acknowledged.
            Common.showConfirmDialog(confirm.activityContext, response.msgDesc, new ConfirmDismissCallbackA(this));
        }
        else if (response.msgProCode.equals("800005"))
        {
            // Code 800005 leaves the confirm screen open and starts the timeout screen with
            // timeout_msg 11 and the bank's message as failmsg.
            Intent it = new Intent(confirm.activityContext, ActivityTransTimeOut.class);
            Bundle bundle = new Bundle();
            bundle.putInt("timeout_msg", 11);
            bundle.putString("failmsg", response.msgDesc);
            it.putExtras(bundle);
            confirm.startActivityForResult(it, 10);
        }
        else if (response.msgProCode.equals("401"))
        {
            Common.showSessionDialog(confirm.activityContext, response.msgProCode, "提示", response.msgDesc);
        }
        else
        {
            // Any code other than the three above falls here and ends the same way as success,
            // with result 16.
            Common.showConfirmDialog(confirm.activityContext, response.msgDesc, new ConfirmDismissCallbackB(this));
        }
    }
}
