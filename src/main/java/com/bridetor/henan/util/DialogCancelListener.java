/*
 * Dialog button listener whose only action is to cancel the dialog, which also fires any cancel
 * listener attached to it.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class DialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogCancelListener()
    {
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
