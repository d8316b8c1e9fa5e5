package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.response.ResponseLogin;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

/**
 * On login success, opens the welcome screen with the greeting fields and stores the reserved
 * message remMsg.
 */
class LoginSuccessCallback implements ClaimListener
{
  final ActivityLogin activity;

  LoginSuccessCallback(ActivityLogin paramActivityLogin)
  {
    this.activity = paramActivityLogin;
  }

  @Override
  public void onReceive(ResponseLogin paramResponseLogin)
  {
    Common.dismissProgress();
    if (paramResponseLogin.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent localIntent = new Intent(this.activity.appContext, ActivityWelcome.class);
      Bundle localBundle = new Bundle();
      
      localBundle.putString("remMsg", paramResponseLogin.remMsg);
      localBundle.putString("lastLogonDate", paramResponseLogin.lastLogonDate);
      localBundle.putString("logonCount", paramResponseLogin.logonCount);
      localBundle.putString("custNm", paramResponseLogin.custName);
      localIntent.putExtras(localBundle);
      this.activity.startActivityForResult(localIntent, 1);
      
      /** 存放预留信息**/
      SessionStore.getInstance().clearPreferences(activity.appContext, "YULIU_MSG");
      SessionStore.getInstance().saveYuLiuMsg(activity.appContext, paramResponseLogin.remMsg);
    }
    else
    {
      // The error dialog is shown on ActivityLogo.currentActivity, not on this activity.
      Common.showErrorDialog(ActivityLogo.currentActivity, "提示", paramResponseLogin.msgDesc);
    }
  }
}
