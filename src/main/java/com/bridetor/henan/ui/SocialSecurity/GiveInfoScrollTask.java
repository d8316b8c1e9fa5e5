/*
 * Runnable posted to the give-info list's ScrollView that pages it upward when the UI thread runs
 * it; scrollView must already be assigned.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.ScrollView;

class GiveInfoScrollTask implements Runnable {
    final ActivitySecurityGiveInfoQueryList activity;

    GiveInfoScrollTask(ActivitySecurityGiveInfoQueryList p_activity) {
        activity = p_activity;
    }

    @Override
    public void run() {
        activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
    }
}
