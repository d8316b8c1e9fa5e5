/*
 * Shows an error dialog: it dismisses any progress dialog, then builds a new AlertDialog.Builder
 * on Common.appContext, with StringLookup.cachedValue as the message and a 返回 button that cancels.
 */
package com.bridetor.henan.util;

import com.bridetor.henan.model.StringLookup;

class ErrorDialogShower
    implements DialogCallback
{

    ErrorDialogShower()
    {
    }

    @Override
    public void show()
    {
    	Common.dismissProgress();
        // Each call replaces the shared Common.alertBuilder, so after this call it refers to this
        // error dialog's builder.
        Common.alertBuilder = new android.app.AlertDialog.Builder(Common.appContext);
        Common.alertBuilder.setTitle("错误信息").setMessage(StringLookup.cachedValue).setCancelable(true).setNegativeButton("返回", new ErrorDialogBackListener(this)).show();
    }
}
