/*
 * Handles taps on the payment-account control of the same-name transfer screen. It ignores rapid
 * repeat taps and shows an error dialog while the field still holds its placeholder prompt.
 * Otherwise it asks the activity to query the balance.
 */
package com.bridetor.henan.ui.SameName;

import android.view.View;

import com.bridetor.henan.util.Common;

class SameNameAccountSelectClickListener implements View.OnClickListener {
    final ActivitySameNameTransfer activity;

    SameNameAccountSelectClickListener(ActivitySameNameTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Common.isDoubleClick()) {
            String payCardAcctNb = activity.payAcctView.getText().toString();
            if (payCardAcctNb.equals("请选择付款账户")) {
                Common.showErrorDialog(activity.context, "提示", "请选择账号");
            } else {
                activity.queryBalance();
            }
        }
    }
}
