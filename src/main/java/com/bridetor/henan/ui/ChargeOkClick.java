/*
 * Button handler that finishes ActivityChargeOK with result code 11, and does nothing when
 * Common.isDoubleClick() returns true.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class ChargeOkClick implements View.OnClickListener {

    final ActivityChargeOK activity;

    ChargeOkClick(ActivityChargeOK activity) {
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
