/*
 * Closes the failure screen with result 11, which ManageLossAccount and then
 * ActivityAccountLossList each pass up and finish on. Common.isDoubleClick screens out repeat
 * taps.
 */
package com.bridetor.henan.ui.Loss;

import android.view.View;

import com.bridetor.henan.util.Common;

class LossFailButtonListener implements View.OnClickListener {
    final ActivityLossFail activity;

    LossFailButtonListener(ActivityLossFail context) {
        activity = context;
    }

    @Override
    public void onClick(View view) {

        if (!Common.isDoubleClick()) {
            activity.setResult(11);
            activity.finish();
        }


    }
}
