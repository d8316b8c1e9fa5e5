/*
 * Handles the payee query reply for ActivityGatherDel by returning the payees to that screen's
 * caller instead of opening a new screen. A zeroCode reply packs each Record into keys suffixed by
 * its index, sets result code 13 and finishes. Other codes show the session dialog and keep the
 * screen open.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.util.Common;

class PayeeListCallbackImpl implements TicketListener {

    final ActivityGatherDel activity;

    PayeeListCallbackImpl(ActivityGatherDel activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponseCheckPayee response) {
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Record[] payees = response.payees;
            // Null or empty payees still finish with result code 13, but the result carries no
            // length key and no payee keys.
            if (payees != null && payees.length != 0) {
                Common.logDebug("payees = " + payees.length);
                for (int i = 0; i < payees.length; i++) {
                    // The key layout matches GatherMagPayeeCallback: Record.name goes to
                    // pyeAcctNbN, value to pyeNmN, type to pyeOthNmN and flag to pyeAcctSvcrNmN.
                    bundle.putString("pyeAcctNb" + i, payees[i].name);
                    bundle.putString("pyeNm" + i, payees[i].value);
                    bundle.putString("pyeOthNm" + i, payees[i].type);
                    bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
                }
                bundle.putInt("length", payees.length);
            }
            intent.putExtras(bundle);
            activity.setResult(13, intent);
            activity.finish();
        }
        else {
            Common.showSessionDialog(activity.context, response.msgProCode,
                    "提示", response.msgDesc);
        }
    }

}
