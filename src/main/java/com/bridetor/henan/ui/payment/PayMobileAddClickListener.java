/*
 * Opens the number list for kind 0 with "isadd" true, which makes ActivityPayNumberManageList hide
 * its add button.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import android.view.View;

class PayMobileAddClickListener implements android.view.View.OnClickListener {
    final ActivityPayMobile activity;

    PayMobileAddClickListener(ActivityPayMobile activitypaymobile) {
        activity = activitypaymobile;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("menu", 0);
        bundle.putBoolean("isadd", true);
        activity.startActivityWithBundle(activity.context, ActivityPayNumberManageList.class, bundle);
    }
}
