/*
 * Dialog button listener that calls onConfirm with the label 确定 when a callback was supplied, then
 * cancels the dialog; a null callback only cancels.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class ConfirmDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmDialogCancelListener(ConfirmCallback confirmcallback)
    {
        callback = confirmcallback;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        if(callback != null)
            callback.onConfirm("确定");
        // Cancelling after the callback means the callback runs while the dialog still shows, and
        // any cancel listener fires afterwards.
        dialoginterface.cancel();
    }

    private final ConfirmCallback callback;
}
