/*
 * Dialog button handler for the main menu that cancels the dialog and leaves the ActivityMainMenu
 * as it is.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class MainMenuCancelListener implements DialogInterface.OnClickListener {
    final ActivityMainMenu activity;

    MainMenuCancelListener(ActivityMainMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
