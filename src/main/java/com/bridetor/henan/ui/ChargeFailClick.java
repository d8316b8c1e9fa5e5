/*
 * Closes ActivityChargeFail with result code 11 when tapped, but only when Common.isDoubleClick()
 * reports false for the tap.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class ChargeFailClick implements View.OnClickListener {

    final ActivityChargeFail activity;

    ChargeFailClick(ActivityChargeFail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (!Common.isDoubleClick()) {
            activity.setResult(11);
            activity.finish();
        }
    }

}
