/*
 * Negative button of the loss confirmation dialog, which only cancels the dialog and leaves the
 * typed password and the screen unchanged.
 */
package com.bridetor.henan.ui.Loss;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ManageLossAccount activity;

    CancelDialogListener(ManageLossAccount context) {
        activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
