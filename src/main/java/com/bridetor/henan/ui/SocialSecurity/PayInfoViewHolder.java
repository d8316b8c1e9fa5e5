/*
 * Holds the four TextViews of one pay-info row, so PayInfoListAdapter can refill recycled rows
 * without new lookups.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.TextView;

class PayInfoViewHolder {
    final ActivitySecurityPayInfoQueryList activity;
    TextView yearText, amountSingleText, amountGovText, amountSumText;

    PayInfoViewHolder(ActivitySecurityPayInfoQueryList p_activity) {
        activity = p_activity;
    }
}
