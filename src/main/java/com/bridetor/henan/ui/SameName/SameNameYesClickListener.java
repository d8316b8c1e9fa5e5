/*
 * Handles taps on this listener's view: after the repeat-tap guard it sets the activity's mode to
 * 0 and requests the account list with the flag "true", mirroring SameNameNoClickListener's mode 1
 * and "false".
 */
package com.bridetor.henan.ui.SameName;

import android.view.View;

import com.bridetor.henan.util.Common;

class SameNameYesClickListener implements View.OnClickListener {
    final ActivitySameNameTransfer activity;

    SameNameYesClickListener(ActivitySameNameTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Common.isDoubleClick()) {
            activity.mode = 0;
            activity.queryAccounts("true");
        }
    }
}
