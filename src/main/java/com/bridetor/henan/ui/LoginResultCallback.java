package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.DeviceInfo;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.response.ResponseLogin;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;
import com.bridetor.henan.util.SessionStore;

/**
 * On success, copies reply fields into static holders before showing the welcome screen. Slots
 * differ by name: remMsg goes into DeviceInfo.clientVersion and busiType into DeviceInfo.password.
 */
class LoginResultCallback implements ClaimListener
{
  final ActivityLogin activity;

  LoginResultCallback(ActivityLogin paramActivityLogin)
  {
    this.activity = paramActivityLogin;
  }

  @Override
  public void onReceive(ResponseLogin paramResponseLogin)
  {
    Common.dismissProgress();
    if (paramResponseLogin.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      AppConfig.lastError = paramResponseLogin.custName;
      DeviceInfo.clientVersion = paramResponseLogin.remMsg;
      DeviceInfo.osVersion = paramResponseLogin.lastLogonDate;
      DeviceInfo.deviceModel = paramResponseLogin.logonCount;
      DeviceInfo.userName = paramResponseLogin.custName;
      DeviceInfo.password = paramResponseLogin.busiType;
      MyApplication.mobile = paramResponseLogin.mobile;
      MyApplication.isCaCard = paramResponseLogin.isCaCard;
      /** 存放预留信息**/
      SessionStore.getInstance().clearPreferences(activity.appContext, "YULIU_MSG");
      SessionStore.getInstance().saveYuLiuMsg(activity.appContext, paramResponseLogin.remMsg);
      this.activity.showWelcome();
    }
    else
    {
      Common.showErrorDialog(ActivityLogo.currentActivity, "提示", paramResponseLogin.msgDesc);
    }
  }
}
