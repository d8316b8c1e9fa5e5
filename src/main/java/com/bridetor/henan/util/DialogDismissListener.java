/*
 * On dialog dismissal, re-enables the HTTP connector and tears down in-flight network work: it
 * resets the session timer, cancels the pending request and closes the connector's streams.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

import com.bridetor.henan.http.HttpConnector;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.http.SessionTimer;

class DialogDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    DialogDismissListener()
    {
    }

    @Override
	public void onDismiss(DialogInterface dialoginterface)
    {
        // The flag is set back to true before the teardown; CancelDialogListener runs the same
        // teardown but does not touch this flag.
        HttpConnector.enabled = true;
        SessionTimer.getInstance().reset();
        RequestManager.getInstance().cancelRequest();
        HttpConnector.getInstance().closeStreams();
        Common.logDebug("Stop  When  DissmissLoding");
    }

}
