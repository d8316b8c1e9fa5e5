/*
 * Closes ActivityError on a tap, with no result code set, unless Common.isDoubleClick() reports
 * the tap as a repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class ErrorCloseClick implements View.OnClickListener {

    final ActivityError activity;

    ErrorCloseClick(ActivityError activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!Common.isDoubleClick()) {
            activity.finish();
        }
    }

}
