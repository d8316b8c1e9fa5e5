/*
 * Handles a login reply. On the success code it copies response fields into static fields of
 * AppConfig, DeviceInfo and MyApplication, replaces the stored reserved message and shows the
 * welcome view. Otherwise it shows an error dialog with the server's message on
 * ActivityLogo.currentActivity.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.DeviceInfo;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.response.ResponseLogin;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;
import com.bridetor.henan.util.SessionStore;

class LoginResultCallback implements ClaimListener
{
  final ActivityLogin activity;

  LoginResultCallback(ActivityLogin loginActivity)
  {
    this.activity = loginActivity;
  }

  @Override
  public void onReceive(ResponseLogin response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      // Each target is set from the response field on its right, whatever the names suggest:
      // custName fills both AppConfig.lastError and DeviceInfo.userName, and busiType fills
      // DeviceInfo.password.
      AppConfig.lastError = response.custName;
      DeviceInfo.clientVersion = response.remMsg;
      DeviceInfo.osVersion = response.lastLogonDate;
      DeviceInfo.deviceModel = response.logonCount;
      DeviceInfo.userName = response.custName;
      DeviceInfo.password = response.busiType;
      MyApplication.mobile = response.mobile;
      MyApplication.isCaCard = response.isCaCard;
      /** 存放预留信息**/
      SessionStore.getInstance().clearPreferences(activity.appContext, "YULIU_MSG");
      SessionStore.getInstance().saveYuLiuMsg(activity.appContext, response.remMsg);
      this.activity.showWelcome();
    }
    else
    {
      Common.showErrorDialog(ActivityLogo.currentActivity, "提示", response.msgDesc);
    }
  }
}
