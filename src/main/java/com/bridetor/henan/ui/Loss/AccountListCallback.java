/*
 * Turns an account-list response into the next loss-management step: on the success code it
 * flattens each account into indexed bundle extras and opens the loss list screen for a result,
 * otherwise it shows the server's message in a dialog.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class AccountListCallback implements RechargeListener {
    final ManageLossAccount activity;

    AccountListCallback(ManageLossAccount context) {
        activity = context;
    }

    @Override
    public void onReceive(ResponseAccountList2 response) {
        // Dismissed first so the progress indicator closes on both the success and error paths.
        Common.dismissProgress();
        Intent intent;
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            intent = new Intent();
            Bundle extras = new Bundle();
            ServerRequest[] accounts = response.accounts;
            // With a null array no "length" extra is written, so the list screen receives an empty
            // bundle.
            if (accounts != null) {
                // Each key carries the index as a suffix, e.g. the second account's number goes
                // under "acct1".
                for (int i = 0; i < accounts.length; i++) {
                    extras.putString("acct" + i, accounts[i].acct);
                    extras.putString("acctTypNm" + i, accounts[i].acctTypeName);
                    extras.putString("acctStat" + i, accounts[i].acctStatus);
                    extras.putString("openBrchNm" + i, accounts[i].openBranchName);
                    extras.putString("acctTyp" + i, accounts[i].acctType);
                }
                extras.putInt("length", accounts.length);
            }

            intent.putExtras(extras);
            intent.setClass(activity.ownerContext, ActivityAccountLossList.class);
            // Request code 10 lets the activity recognise this launch when its result returns.
            activity.startActivityForResult(intent, 10);
        } else {
            Common.showSessionDialog(activity.ownerContext, response.msgProCode, "提示", response.msgDesc);
        }
    }

}
