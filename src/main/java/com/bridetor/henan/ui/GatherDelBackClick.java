/*
 * Forwards a tap to ActivityGatherDel.submit(), but only when Common.isDoubleClick() returns false
 * for this tap.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class GatherDelBackClick implements View.OnClickListener {

    final ActivityGatherDel activity;

    GatherDelBackClick(ActivityGatherDel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!Common.isDoubleClick()) {
            activity.submit();
        }
    }

}
