/*
 * Holds the five TextViews of one level list row, so LevelListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.TextView;

class LevelListViewHolder {
    final ActivitySecurityPayLevelQueryList activity;
    TextView levelNameText;
    TextView amountSingleText;
    TextView amountProText;
    TextView amountCityText;
    TextView amountCountyText;

    LevelListViewHolder(ActivitySecurityPayLevelQueryList p_activity) {
        activity = p_activity;
    }
}
