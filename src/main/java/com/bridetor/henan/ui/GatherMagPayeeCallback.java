/*
 * Turns the payee query reply for ActivityGatherMag into extras for GatherInnerList, which is
 * started with request code 10. On a zeroCode reply each Record becomes four keys suffixed by its
 * index. Any other code is shown through the session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.util.Common;

/**
 * 查询行内收款人用来管理,与GatherDel重复
 */
class GatherMagPayeeCallback implements TicketListener {

    final ActivityGatherMag activity;

    GatherMagPayeeCallback(ActivityGatherMag activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponseCheckPayee response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Record[] payees = response.payees;
            // Null or empty payees still open the list screen, just without any payee keys or
            // length.
            if (payees != null && payees.length != 0) {
                Common.logDebug("payees = " + payees.length);
                for (int i = 0; i < payees.length; i++) {
                    // Record fields map to keys by position: name to pyeAcctNb, value to pyeNm,
                    // type to pyeOthNm and flag to pyeAcctSvcrNm. For example, two payees give
                    // pyeAcctNb0 and pyeAcctNb1 and a length of 2.
                    bundle.putString("pyeAcctNb" + i, payees[i].name);
                    bundle.putString("pyeNm" + i, payees[i].value);
                    bundle.putString("pyeOthNm" + i, payees[i].type);
                    bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
                }
                bundle.putInt("length", payees.length);
            }
            intent.putExtras(bundle);
            intent.setClass(activity.context, GatherInnerList.class);
            activity.startActivityForResult(intent, 10);
        }
        else {
            Common.showSessionDialog(activity.context, response.msgProCode,
                    "提示", response.msgDesc);
        }
    }

}
