/*
 * Button listener that runs Common.logoutToLogin first and only then cancels the dialog it belongs
 * to.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class ClearDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    ClearDialogListener()
    {
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
    	Common.logoutToLogin();
        dialoginterface.cancel();
    }
}
