/*
 * Handles the OK button of the level query screen by forwarding the account, date, status and
 * currently shown year to one of three list screens. isGive 43 opens the give-info list, 42 opens
 * the level list, and any other value, including 0, opens the transaction list.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.os.Bundle;
import android.view.View;

class LevelQueryClickListener implements View.OnClickListener {
    final ActivitySecurityPayLevelQuery activity;

    LevelQueryClickListener(ActivitySecurityPayLevelQuery p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("acct", activity.account);
        bundle.putString("date", activity.queryDate);
        bundle.putString("stt", activity.status);
        bundle.putString("year", activity.yearText.getText().toString());
        if (activity.isGive == 43) {
            activity.startActivityWithBundle(activity.context, ActivitySecurityGiveInfoQueryList.class, bundle);
        } else if (activity.isGive == 42) {
            activity.startActivityWithBundle(activity.context, ActivitySecurityPayLevelQueryList.class, bundle);
        } else {
            activity.startActivityWithBundle(activity.context, ActivitySecurityPayTransList.class, bundle);
        }
    }
}
