/*
 * Closes the help dialog that OrderPayHelpClickListener opens, when the dialog's clickable text is
 * tapped; only the dialog reference is kept.
 */
package com.bridetor.henan.ui.Alipay;

import android.app.AlertDialog;
import android.view.View;

class AlipayHelpDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    AlipayHelpDismissListener(OrderPayHelpClickListener listener, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
