/*
 * Negative-button listener for the error dialog, whose only action is to cancel that dialog.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

class ErrorDialogBackListener
    implements android.content.DialogInterface.OnClickListener
{

    ErrorDialogBackListener(ErrorDialogShower errordialogshower)
    {
        owner = errordialogshower;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    /**
     * Back-reference to the ErrorDialogShower that created this listener; onClick does not read
     * it.
     */
    final ErrorDialogShower owner;
}
