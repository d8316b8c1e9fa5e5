/*
 * Dialog button listener that passes the label 确定 to onConfirm when a callback is set, then
 * cancels the dialog.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class ConfirmDialogCloseListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmDialogCloseListener(ConfirmCallback confirmcallback)
    {
        callback = confirmcallback;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        if(callback != null)
            callback.onConfirm("确定");
        // The cancel comes after the callback, so any cancel listener on the dialog fires only
        // once onConfirm has returned.
        dialoginterface.cancel();
    }

    private final ConfirmCallback callback;
}
