/*
 * Routes the reply to a loss request sent by ConfirmDialogListener to one of three result screens.
 * The zero code opens ActivityLossOK with the on-screen account, the returned loss number and the
 * message as its title. The code "800005" opens ActivityLossTimeOut with the message, and any
 * other code opens ActivityLossFail. Every branch uses request code 10, so
 * ManageLossAccount.onActivityResult learns how the user left the screen.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.FundListener;
import com.bridetor.henan.response.ResponseAccountLoss;
import com.bridetor.henan.util.Common;

class AccountLossCallback implements FundListener {
    final ManageLossAccount activity;

    AccountLossCallback(ManageLossAccount context) {
        activity = context;
    }

    @Override
    public void onReceive(ResponseAccountLoss response) {
        // Closes the loading dialog that ConfirmDialogListener opened, before any screen starts.
        Common.dismissProgress();
        String msgDesc = response.msgDesc;
        Intent intent;
        Bundle extras;
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            intent = new Intent(activity.ownerContext, ActivityLossOK.class);
            extras = new Bundle();
            // The account is read back from the view that showAccountInfo filled, not from the
            // response.
            extras.putString("lossAcct", activity.accountNumView.getText().toString());
            extras.putString("lossNb", response.lostNb);
            extras.putString("title", msgDesc);
            intent.putExtras(extras);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, 10);
        } else if (response.msgProCode.equals("800005")) {
            extras = new Bundle();
            extras.putString("msg", response.msgDesc);
            intent = new Intent(activity.ownerContext, ActivityLossTimeOut.class);

            intent.putExtras(extras);
            activity.startActivityForResult(intent, 10);
        } else {
            intent = new Intent(activity.ownerContext, ActivityLossFail.class);
            extras = new Bundle();
            extras.putString("failmsg", msgDesc);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, 10);

        }

    }
}
