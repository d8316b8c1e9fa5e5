/*
 * Handles a login reply by opening ActivityWelcome for a result with request code 1, passing
 * remMsg, lastLogonDate, logonCount and custName as Bundle extras. It then replaces the stored
 * reserved message with remMsg. Unlike LoginResultCallback it copies nothing into static fields. A
 * non-success code shows an error dialog on ActivityLogo.currentActivity.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.response.ResponseLogin;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

class LoginSuccessCallback implements ClaimListener
{
  final ActivityLogin activity;

  LoginSuccessCallback(ActivityLogin loginActivity)
  {
    this.activity = loginActivity;
  }

  @Override
  public void onReceive(ResponseLogin response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent intent = new Intent(this.activity.appContext, ActivityWelcome.class);
      Bundle bundle = new Bundle();
      
      bundle.putString("remMsg", response.remMsg);
      bundle.putString("lastLogonDate", response.lastLogonDate);
      bundle.putString("logonCount", response.logonCount);
      bundle.putString("custNm", response.custName);
      intent.putExtras(bundle);
      this.activity.startActivityForResult(intent, 1);
      
      /** 存放预留信息**/
      SessionStore.getInstance().clearPreferences(activity.appContext, "YULIU_MSG");
      SessionStore.getInstance().saveYuLiuMsg(activity.appContext, response.remMsg);
    }
    else
    {
      Common.showErrorDialog(ActivityLogo.currentActivity, "提示", response.msgDesc);
    }
  }
}
