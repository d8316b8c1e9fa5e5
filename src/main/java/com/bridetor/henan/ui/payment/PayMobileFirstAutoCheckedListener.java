/*
 * Copies the checkbox state into the activity's autoPay field on every change.
 */
package com.bridetor.henan.ui.payment;

import android.widget.CompoundButton;

class PayMobileFirstAutoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPayMobileFirst activity;

    PayMobileFirstAutoCheckedListener(ActivityPayMobileFirst activitypaymobilefirst) {
        activity = activitypaymobilefirst;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.autoPay = flag;
    }
}
