/*
 * Opens the loss confirmation dialog when the button is tapped, ignoring taps that
 * Common.isDoubleClick flags, so a burst of taps opens one dialog.
 */
package com.bridetor.henan.ui.Loss;

import android.view.View;

import com.bridetor.henan.util.Common;

class ManageLossConfirmListener implements View.OnClickListener {
    final ManageLossAccount activity;

    ManageLossConfirmListener(ManageLossAccount context) {
        activity = context;
    }

    @Override
    public void onClick(View view) {

        if (!Common.isDoubleClick()) {
            activity.showConfirmDialog();
        }

    }

}
