/*
 * Handles the reply to adding a linked account on ActivityNewAccount. It closes the progress
 * dialog, then on a zeroCode result shows a success toast and calls queryAccountList; any other
 * code shows msgDesc in a session dialog.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.RegisterListener;
import com.bridetor.henan.response.ResponseAccountAdd;
import com.bridetor.henan.util.Common;

class AddAccountCallback
  implements RegisterListener
{
  final ActivityNewAccount activity;

  AddAccountCallback(ActivityNewAccount activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseAccountAdd response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Common.showToast(this.activity.context, "添加下挂账户成功！", true);
      // Requests the account list again after the add succeeds.
      this.activity.queryAccountList();
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
