/*
 * Finishes ActivityDetailsListOK with result code 11 on a tap, but only when
 * Common.isDoubleClick() returns false.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DetailsOkClick implements View.OnClickListener {

    final ActivityDetailsListOK activity;

    DetailsOkClick(ActivityDetailsListOK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (!Common.isDoubleClick()) {
            activity.setResult(11);
            activity.finish();
        }
    }

}
