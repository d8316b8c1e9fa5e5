/*
 * Exit button handler: it finishes the main menu, calls MyApplication.exit, then clears
 * XmlUtil.DES_KEY so the key set by the handshake is dropped.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.MyApplication;

class MainMenuExitListener implements DialogInterface.OnClickListener {
    final ActivityMainMenu activity;

    MainMenuExitListener(ActivityMainMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        MyApplication.exit();
        XmlUtil.DES_KEY = null;
    }

}
