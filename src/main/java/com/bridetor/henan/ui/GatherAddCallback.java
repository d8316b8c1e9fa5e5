/*
 * Handles the reply to adding an in-bank payee on ActivityNewGather. On a zeroCode result it shows
 * a success toast and calls checkPayee; any other code shows msgDesc in a session dialog.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.response.ResponseAddPayee;
import com.bridetor.henan.util.Common;

class GatherAddCallback
  implements SettingListener
{
  final ActivityNewGather activity;

  GatherAddCallback(ActivityNewGather activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseAddPayee response)
  {
    // Runs before the result check, so the progress dialog closes on both success and failure.
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Common.showToast(this.activity.context, "添加行内常用收款人成功", true);
      this.activity.checkPayee();
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
