/*
 * Sends an OK-button click to the activity's submit method.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class PayMobileSubmitClickListener implements android.view.View.OnClickListener {
    final ActivityPayMobile activity;

    PayMobileSubmitClickListener(ActivityPayMobile activitypaymobile) {
        activity = activitypaymobile;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
