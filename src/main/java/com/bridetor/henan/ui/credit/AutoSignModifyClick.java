/*
 * On a tap, opens the screen that changes the automatic repayment signing. It passes the card
 * fields and the current repayment account and type, and waits for a result under request code 10;
 * repeated taps are ignored.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class AutoSignModifyClick implements View.OnClickListener {
    final ActivityCreditRepaymentAutoSign sign;

    AutoSignModifyClick(ActivityCreditRepaymentAutoSign s) {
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

            // Taken from the status views, so if the status query has not filled them yet, these
            // are whatever text the views hold.
            bundle.putString("lastpayacct", sign.lastModifyView.getText().toString());
            bundle.putString("lastpaytype", sign.spinnerView.getText().toString());

            Intent it = new Intent(sign.activityContext,ActivityCreditRepaymentSignModify.class);
            it.putExtras(bundle);

            sign.startActivityForResult(it,10);
        }
    }
}
