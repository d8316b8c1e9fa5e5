/*
 * Performs the startup version check. Off the UI thread it builds a MemberInfoRequest from the
 * member code, the OS name and the installed version name, serialises it to UTF-8 XML and posts it
 * to the update path. On the UI thread, a logged-in state sends the user to ActivityError.
 * Otherwise, a null result shows an exit-only network dialog, and any other result is parsed into
 * a ResponseVersionCheck and handed to activity.notifyCallback.
 */
package com.bridetor.henan.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.http.HttpConnector;
import com.bridetor.henan.message.request.MemberInfoRequest;
import com.bridetor.henan.response.ResponseVersionCheck;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

class VersionCheckTask extends AsyncTask<String, Object, Hashtable> {

    final ActivityLogo activity;

    VersionCheckTask(ActivityLogo activity) {
        this.activity = activity;
    }

    protected Hashtable checkVersion(String... params) {
        Hashtable ret = null;
        try {
            MemberInfoRequest request = new MemberInfoRequest();
            request.memberId = activity.application.configInfo.sndMbrCd;
            request.os = "android";

            String version = "";
            PackageInfo pInfo = null;
            // This throws if the package is not found; the catch below turns that, like any other
            // failure, into a null result.
            pInfo = activity.context.getPackageManager().getPackageInfo("com.bridetor.henan", 0);
            version = pInfo.versionName;
            // If versionName is null, String.valueOf sends the text "null".
            request.version = String.valueOf(version);
            String url = activity.application.configInfo.hostUrl + HttpConnector.UPDATE_PATH;
            String xmlData = request.buildRequest();
            byte[] data = xmlData.getBytes("UTF-8");
            ret = HttpConnector.getInstance().handShakeSilent(url, data);
            Common.logDebug(ret + "result");
        } catch (Exception e) {
            Common.logDebug("Update Exception = " + e.toString());
        }

        return ret;
    }

    protected void handleVersionResult(Hashtable ret) {
        super.onPostExecute(ret);


        // This is checked before ret, so a logged-in state goes to ActivityError even when the
        // check succeeded.
        if (AppConfig.loggedIn) {
            Intent intent = new Intent(activity.context, ActivityError.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            if (null == ret) {
                Common.logDebug("已弹框");
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("连接失败，请检查网络！")
                        .setCancelable(false)
                        .setPositiveButton("退出", new ExitClickListener(this)).show();
            } else {
                activity.notifyCallback.onReceive(ResponseVersionCheck.parse(ret));
            }
        }
    }

    @Override
    protected Hashtable doInBackground(String... params) {
        return checkVersion(params);
    }

    @Override
    protected void onPostExecute(Hashtable result) {
        handleVersionResult(result);
    }
}
