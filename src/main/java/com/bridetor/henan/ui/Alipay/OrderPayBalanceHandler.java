/*
 * Turns an account-list reply for the order-pay screen into the extras of an ActivityInnerSearch
 * launch. On the zero code the accounts are flattened into indexed bundle keys and the search
 * screen is started with request code 10; any other code shows a session dialog. The progress
 * indicator is dismissed first in both cases.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

class OrderPayBalanceHandler implements RechargeListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayBalanceHandler(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onReceive(final ResponseAccountList2 response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            final Intent intent = new Intent();
            final Bundle map = new Bundle();
            if (null != response.accounts) {
                // Each account i writes five keys with suffix i; two accounts give acct0, acct1,
                // acctTypNm0, acctTypNm1 and so on, with length 2.
                for (int i = 0; i < response.accounts.length; i++) {
                    map.putString("acct" + i, response.accounts[i].acct);
                    map.putString("acctTypNm" + i,
                            response.accounts[i].acctTypeName);
                    map.putString("acctStat" + i,
                            response.accounts[i].acctStatus);
                    map.putString("openBrchNm" + i,
                            response.accounts[i].openBranchName);
                    map.putString("acctTyp" + i,
                            response.accounts[i].acctType);
                }
                // length is written only when the accounts array is non-null, so a null list sends
                // no length key at all.
                map.putInt("length", response.accounts.length);
            }
            // flag_transfer is 10 here, which sets this launch apart from the suppos flow's value
            // of 1.
            map.putInt("flag_transfer", 10);
            intent.putExtras(map);
            intent.setClass(this.orderPayActivity.context,
                    ActivityInnerSearch.class);
            this.orderPayActivity.startActivityForResult(intent, 10);
        } else {
            Common.showSessionDialog(this.orderPayActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
