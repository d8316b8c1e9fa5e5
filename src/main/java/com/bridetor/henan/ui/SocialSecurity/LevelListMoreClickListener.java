/*
 * Handles the More button: moves the level list's start position ahead by one page of 10, for
 * example from 1 to 11, then requests that page.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

class LevelListMoreClickListener implements View.OnClickListener {
    final ActivitySecurityPayLevelQueryList activity;

    LevelListMoreClickListener(ActivitySecurityPayLevelQueryList p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageStart += 10;
        activity.queryPage();
    }
}
