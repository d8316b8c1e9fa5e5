/*
 * Handles the account-list reply for manual repayment and opens the account search screen with the
 * accounts flattened into one bundle. Each account's five fields go under keys with the account's
 * position appended, and the count goes under length. Failures open the session dialog.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

class ManualApplyAccountListCallback implements RechargeListener
{
    final ActivityCreditRepaymentApplyManual manual;

    ManualApplyAccountListCallback(ActivityCreditRepaymentApplyManual m)
    {
        manual = m;
    }

    @Override
    public void onReceive(ResponseAccountList2 response)
    {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode))
        {
            Intent it = new Intent();
            Bundle bundle = new Bundle();

            ServerRequest[] infos = response.accounts;
            String base = "acct";
            String base1 = "acctTypNm";
            String base2 = "acctStat";
            String base3 = "openBrchNm";
            String base4 = "acctTyp";
            // Each key gets the array index appended, e.g. two accounts give acct0, acctTypNm0 …
            // acctTyp0 and acct1 … acctTyp1 with length 2. When accounts is null, no account keys
            // and no length are put.
            if (infos != null)
            {
                for (int i = 0; i < infos.length; i++)
                {
                    bundle.putString(base + i, infos[i].acct);
                    bundle.putString(base1 + i, infos[i].acctTypeName);
                    bundle.putString(base2 + i, infos[i].acctStatus);
                    bundle.putString(base3 + i, infos[i].openBranchName);
                    bundle.putString(base4 + i, infos[i].acctType);
                }
                bundle.putInt("length", infos.length);
            }

            // flag_transfer is always 11 on this path, whether or not any accounts came back.
            bundle.putInt("flag_transfer", 11);
            it.putExtras(bundle);

            it.setClass(manual.activityContext, ActivityInnerSearch.class);

            // Started for a result under code 10, so the chosen account comes back to the manual
            // repayment screen.
            manual.startActivityForResult(it, 10);
        }
        else
        {
            Common.showSessionDialog(manual.activityContext, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
