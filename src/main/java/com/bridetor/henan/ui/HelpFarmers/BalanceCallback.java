/*
 * Handles the balance reply for ActivityHelpFarmers. On CallbackRegistry.zeroCode it shows the
 * available balance, formatted by formatMoneyTwo with a unit suffix, in black, keeps the raw value
 * in the static balanceQueryHint and resets Common.dialogDismissed. Any other code shows a session
 * dialog with the server's description.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * 余额查询回调函数
 */
class BalanceCallback implements  ProductListener{
    final ActivityHelpFarmers activity;
    BalanceCallback(ActivityHelpFarmers activity){this.activity = activity;}

    @Override
    public void onReceive(ResponseBalance r) {
        Common.dismissProgress();
        if (r.msgProCode.equals(CallbackRegistry.zeroCode)) {
            String remain = r.availableBalance;
            activity.remainView.setTextColor(Color.BLACK);
            activity.remainView.setText( new StringBuilder(String.valueOf(Common.formatMoneyTwo(remain))).append("\u5143").toString());
            ActivityHelpFarmers.balanceQueryHint = r.availableBalance;
            Common.dialogDismissed = false;
        } else {
            Common.showSessionDialog(activity.context, r.msgProCode, "\u63d0\u793a", r.msgDesc);
        }
    }
}
