/*
 * Dialog button listener that passes the label 确定 to onConfirm when a callback is set; unlike the
 * sibling listeners it never calls cancel(), so no cancel listener fires from this click.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class ConfirmDialogNoCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmDialogNoCancelListener(ConfirmCallback confirmcallback)
    {
        callback = confirmcallback;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        if(callback != null)
            callback.onConfirm("确定");
    }

    private final ConfirmCallback callback;
}
