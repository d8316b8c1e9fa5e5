/*
 * Receives the payee search reply for ActivityBankLimit. On a zeroCode reply it packs the criteria
 * the user entered (bank type, province, city, name keyword and number) into a bundle, together
 * with the server's page total and the returned payees. It then opens ActivityBankData2 with
 * request code 6. Other codes go to the session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.response.ResponsePayeeList;
import com.bridetor.henan.util.Common;

class BankQueryCallbackImpl implements OrderListener {

    final ActivityBankLimit activity;

    BankQueryCallbackImpl(ActivityBankLimit activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponsePayeeList response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            // The search button is free again, as after any other reply.
            Common.dialogDismissed = false;
            // The page total is passed on to ActivityBankData2 as the unparsed string from the
            // reply, next to the forwarded criteria.
            String turnPageTotalQnt = response.turnPageTotal;
            AccountDetails[] payees = response.payees;

            Intent intent = new Intent(activity.context13, ActivityBankData2.class);
            Bundle bundle = new Bundle();
            bundle.putString("bankTypeId", activity.bankId);
            bundle.putString("bankProId", activity.provinceId);
            bundle.putString("bankCityId", activity.cityId);
            bundle.putString("bankNm", activity.bankKeyEdit.getText().toString());
            bundle.putString("bankNum", activity.accountNumberEdit.getText().toString());
            bundle.putString("turnPageTotalQnt", turnPageTotalQnt);

            // When payees is null nothing is opened, and the bundle that was built is discarded.
            // Otherwise each payee's id and name go under ptyIdN and ptyNmN; for example, three
            // payees give each_length 3 and keys ptyId0 to ptyId2.
            if (payees != null) {
                bundle.putInt("each_length", payees.length);
                for (int i = 0; i < payees.length; i++) {
                    bundle.putString("ptyId" + i, payees[i].id);
                    bundle.putString("ptyNm" + i, payees[i].name);
                }
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 6);
            }
        }
        else {
            Common.showSessionDialog(activity.context13, response.msgProCode, "提示", response.msgDesc);
        }
    }

}
