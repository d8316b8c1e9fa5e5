/*
 * On a tap, opens the cancel screen for automatic repayment, sending the card's acct, date and stt
 * plus the current repayment account and type as shown on the auto-sign screen. It waits for a
 * result under request code 10 and ignores repeated taps.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class AutoSignCancelClick implements View.OnClickListener {
    final ActivityCreditRepaymentAutoSign sign;

    AutoSignCancelClick(ActivityCreditRepaymentAutoSign s) {
        sign = s;
    }

    @Override
    public void onClick(View v) {
        if (!Common.isDoubleClick())
        {
            Bundle bundle = new Bundle();
            bundle.putString("acct",sign.acct);

            bundle.putString("date",sign.date);

            bundle.putString("stt",sign.stt);

            // Both values are the views' displayed text, which AutoSignStatusCallback fills:
            // lastpaytype is the label 全额还款 or 最低还款, not the server code T.
            bundle.putString("lastpayacct", sign.lastModifyView.getText().toString());
            bundle.putString("lastpaytype", sign.spinnerView.getText().toString());

            Intent it = new Intent(sign.activityContext,ActivityCreditRepaymentSignCancel.class);
            it.putExtras(bundle);

            // Request code 10 is shared with the agree and modify listeners.
            sign.startActivityForResult(it,10);
        }
    }
}
