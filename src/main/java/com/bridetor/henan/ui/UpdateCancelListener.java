/*
 * Cancel button of the optional-update dialog: it skips the update and moves ActivityLogo on to
 * the main tabs.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final VersionCheckCallback parent;

    UpdateCancelListener(VersionCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.goToMainTabs();
    }
}
