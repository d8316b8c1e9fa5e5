/*
 * Button listener that just cancels its dialog, so any cancel listener attached to the dialog
 * runs.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class PlainCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    PlainCancelListener()
    {
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
