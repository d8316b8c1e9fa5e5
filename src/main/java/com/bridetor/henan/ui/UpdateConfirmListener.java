/*
 * Confirm button of the optional-update dialog: it prints the download URL, opens it with an
 * ACTION_VIEW intent, and finishes ActivityLogo so startup does not continue in the current
 * version.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridetor.henan.response.ResponseVersionCheck;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final VersionCheckCallback parent;

    UpdateConfirmListener(VersionCheckCallback parent, ResponseVersionCheck versionInfo) {
        this.parent = parent;
        this.versionInfo = versionInfo;
    }

    private final ResponseVersionCheck versionInfo;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("url--" + versionInfo.url);
        Uri uri = Uri.parse(versionInfo.url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        parent.activity.startActivity(it);
        parent.activity.finish();
    }

}
