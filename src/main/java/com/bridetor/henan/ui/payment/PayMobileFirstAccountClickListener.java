/*
 * Passes an account tap to the inherited sendRequest with the activity's context and code 60.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class PayMobileFirstAccountClickListener implements android.view.View.OnClickListener {
    final ActivityPayMobileFirst activity;

    PayMobileFirstAccountClickListener(ActivityPayMobileFirst activitypaymobilefirst) {
        activity = activitypaymobilefirst;
    }

    @Override
    public void onClick(View view) {
        activity.sendRequest(activity.context, 60);
    }
}
