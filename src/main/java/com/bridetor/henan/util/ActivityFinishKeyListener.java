/*
 * Closes the host screen when Back is pressed on a dialog: it finishes the stored context as an
 * Activity, then cancels the dialog and consumes the key.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

class ActivityFinishKeyListener
    implements android.content.DialogInterface.OnKeyListener
{
    ActivityFinishKeyListener(Context context)
    {
        this.context = context;
    }

    @Override
	public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK, and a repeat count of 0 skips the auto-repeat events of a
        // held key.
        if(i == 4 && keyevent.getRepeatCount() == 0)
        {
            try {
				Activity activity = (Activity)context;
				activity.finish();
				dialoginterface.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
            // The key is consumed even when the cast or finish throws, because the failure is only
            // printed.
            return true;
        } else
        {
            return false;
        }
    }

    private final Context context;
}
