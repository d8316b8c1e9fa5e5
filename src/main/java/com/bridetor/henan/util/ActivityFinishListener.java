/*
 * Dialog button listener that ends the host screen by casting the stored context to Activity,
 * finishing it and then cancelling the dialog.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class ActivityFinishListener
    implements android.content.DialogInterface.OnClickListener
{

    ActivityFinishListener(Context context)
    {

        this.context = context;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        // A context that is not an Activity throws here; it is caught and printed, and the cancel
        // call is skipped.
        try {
			Activity activity = (Activity)context;
			activity.finish();
			dialoginterface.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    private final Context context;
}
