/*
 * Runnable that scrollToTop posts to the level list's ScrollView; when the UI thread runs it, that
 * ScrollView is paged upward.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.ScrollView;

class LevelListScrollTask implements Runnable {
    final ActivitySecurityPayLevelQueryList activity;

    LevelListScrollTask(ActivitySecurityPayLevelQueryList p_activity) {
        activity = p_activity;
    }

    @Override
    public void run() {
        activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
    }
}
