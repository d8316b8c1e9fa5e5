/*
 * Handles the account-list reply for an ActivityBase screen. When the reply's msgProCode equals
 * CallbackRegistry.zeroCode, each returned account is flattened into bundle keys suffixed by its
 * index, and ActivityInnerSearch is opened for a result with request code 10. Any other code is
 * passed, with the reply's description, to Common.showSessionDialog. The owning activity supplies
 * the context and the requestId that is forwarded as flag_transfer.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class AccountListCallbackImpl implements RechargeListener {

    final ActivityBase activity;

    AccountListCallbackImpl(ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponseAccountList2 response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ServerRequest[] accounts = response.accounts;
            // A null account array shows a "no accounts" dialog instead of navigating, so this
            // class never opens the search screen without a length key.
            if (accounts != null) {
                // Each field is keyed by name plus index. With two accounts the keys are acct0,
                // acct1, acctTypNm0, acctTypNm1 and so on, and length is written as 2 to record
                // how many indices were filled.
                for (int i = 0; i < accounts.length; i++) {
                    bundle.putString("acct" + i, accounts[i].acct);
                    bundle.putString("acctTypNm" + i,
                            accounts[i].acctTypeName);
                    bundle.putString("acctStat" + i,
                            accounts[i].acctStatus);
                    bundle.putString("openBrchNm" + i,
                            accounts[i].openBranchName);
                    bundle.putString("acctTyp" + i, accounts[i].acctType);
                }
                bundle.putInt("length", accounts.length);
                bundle.putInt("flag_transfer", activity.requestId);
                intent.putExtras(bundle);
                intent.setClass(activity.context, ActivityInnerSearch.class);
                activity.startActivityForResult(intent, 10);
            }
            else {
                Common.showOkDialog(activity.context, "无账户");
            }
        }
        else {
            Common.showSessionDialog(activity.context, response.msgProCode,
                    "提示", response.msgDesc);
        }
    }

}
