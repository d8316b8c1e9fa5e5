/*
 * When a dialog is cancelled, stops in-flight network work through shared singletons: it resets
 * the session timer, cancels the pending request and closes the connector's streams.
 */
package com.bridetor.henan.util;

import android.content.DialogInterface;

import com.bridetor.henan.http.HttpConnector;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.http.SessionTimer;

class CancelDialogListener implements android.content.DialogInterface.OnCancelListener
{

    CancelDialogListener()
    {
    }

    @Override
	public void onCancel(DialogInterface dialoginterface)
    {
        SessionTimer.getInstance().reset();
        RequestManager.getInstance().cancelRequest();
        HttpConnector.getInstance().closeStreams();
    }
}
