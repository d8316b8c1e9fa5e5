/*
 * Handles taps on this listener's view: after the repeat-tap guard it sets the activity's mode to
 * 1 and requests the account list with the flag "false", mirroring SameNameYesClickListener's mode
 * 0 and "true".
 */
package com.bridetor.henan.ui.SameName;

import android.view.View;

import com.bridetor.henan.util.Common;

class SameNameNoClickListener implements View.OnClickListener {
    final ActivitySameNameTransfer activity;

    SameNameNoClickListener(ActivitySameNameTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Common.isDoubleClick()) {
            activity.mode = 1;
            activity.queryAccounts("false");
        }
    }
}
