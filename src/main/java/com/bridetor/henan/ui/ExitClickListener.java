/*
 * Dialog button handler that shuts the app down: it cancels the pending RequestManager request,
 * finishes the task's activity, then kills the app's own process.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.http.RequestManager;

class ExitClickListener implements DialogInterface.OnClickListener {

    final VersionCheckTask parent;

    ExitClickListener(VersionCheckTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestManager.getInstance().cancelRequest();
        parent.activity.finish();
        // Must stay last, because killing the process ends execution at once and nothing after it
        // would run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
