/*
 * Cancels the dialog, then sets the shared Common.dialogDismissed flag to false for any code that
 * reads it later.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class CancelAndResetFlagListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelAndResetFlagListener()
    {
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        Common.dialogDismissed = false;
    }
}
