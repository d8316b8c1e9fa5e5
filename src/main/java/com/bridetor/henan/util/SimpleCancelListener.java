/*
 * Button listener that only cancels the dialog, which triggers the dialog's cancel listener if one
 * is set.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class SimpleCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    SimpleCancelListener()
    {
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
