/*
 * When the agree button is tapped on the auto-sign screen, this listener opens the signing
 * agreement screen. It passes that screen's acct, date and stt and waits for a result under
 * request code 10.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class AutoSignAgreeClick implements View.OnClickListener {
    final ActivityCreditRepaymentAutoSign sign;

    AutoSignAgreeClick(ActivityCreditRepaymentAutoSign s) {
        sign = s;
    }

    @Override
    public void onClick(View v) {
        // Taps that Common.isDoubleClick reports as repeats are dropped, so one tap opens one
        // agreement screen.
        if (!Common.isDoubleClick())
        {
            Bundle bundle = new Bundle();
            bundle.putString("acct",sign.acct);
            bundle.putString("date",sign.date);
            bundle.putString("stt",sign.stt);
            Intent it = new Intent(sign.activityContext,ActivitycreditReymentSignAgree.class);
            it.putExtras(bundle);
            // Started for a result, so the agreement screen's result 11 or signRequestCode comes
            // back to the auto-sign screen.
            sign.startActivityForResult(it,10);
        }
    }
}
