/*
 * Decides what follows the version-check reply. On a success code, verStatus chooses between going
 * straight to the main tabs, an optional-update dialog and a forced-update dialog. Otherwise the
 * server's msgDesc is shown as an error.
 */
package com.bridetor.henan.ui;

import android.app.AlertDialog;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ReceiptListener;
import com.bridetor.henan.response.ResponseVersionCheck;
import com.bridetor.henan.util.Common;

class VersionCheckCallback implements ReceiptListener {

    final ActivityLogo activity;

    VersionCheckCallback(ActivityLogo activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final ResponseVersionCheck versionInfo) {
        // msgProCode, and on success verStatus, must be non-null because equals is called on them;
        // a verStatus other than "0", "1" or "2" shows nothing and does not navigate.
        if (versionInfo.msgProCode.equals(CallbackRegistry.zeroCode)) {
            System.out.println("verStt--" + versionInfo.verStatus);
            if (versionInfo.verStatus.equals("0")) {
                activity.goToMainTabs();
            } else if (versionInfo.verStatus.equals("1")) {
                // With setCancelable(false), only the buttons close the dialog; the forced dialog
                // below offers just one button, so the user cannot skip it.
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("有" + versionInfo.ver + "版本,是否要更新版本！")
                        .setCancelable(false).setPositiveButton("确定", new UpdateConfirmListener(this, versionInfo))
                        .setNegativeButton("取消", new UpdateCancelListener(this)).show();
            } else if (versionInfo.verStatus.equals("2")) {
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("有" + versionInfo.ver + "版本,必须强制更新！")
                        .setCancelable(false).setPositiveButton("确定", new ForcedUpdateListener(this, versionInfo)).show();
            }
        } else {
            Common.showErrorDialog(ActivityLogo.currentActivity, "提示", versionInfo.msgDesc);
        }
    }
}
