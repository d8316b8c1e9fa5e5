/*
 * Handles the server reply to the final payment submission from ActivityPayElectricFirstConfirm.
 * It first clears the progress indicator and then branches on msgProCode. A match with
 * CallbackRegistry.zeroCode opens ActivityPayMentOK with a result table. "401" shows a session
 * dialog, and any other code shows a confirm dialog whose ResultFinishCallback closes the confirm
 * screen.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ConfirmResultCallback
  implements LoginListener
{
  ConfirmResultCallback(ActivityPayElectricFirstConfirm activityPayElectricFirstConfirm)
  {
    this.activity = activityPayElectricFirstConfirm;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    // msgProCode must be non-null, since equals is called on it directly.
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "缴费编号", "卡号/账号", "缴费金额" };
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putString("title", "缴费通");
      bundle.putString("sucessTitle", response.msgDesc);
      // values is sized from labels, so the "left" and "right" arrays stay index-aligned with one
      // value per label.
      String[] values = new String[labels.length];
      values[0] = ((String)response.payload.get("payNb"));
      values[1] = ((String)response.payload.get("cardAcctNb"));
      values[2] = ((String)response.payload.get("payAmt") + "元");
      bundle.putStringArray("right", values);
      bundle.putBoolean("isok", true);
      bundle.putBoolean("isbutton", false);
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayMentOK.class, bundle);
    }
    else if (response.msgProCode.equals("401"))
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
    else
    {
      Common.showConfirmDialog(this.activity.context, response.msgDesc, new ResultFinishCallback(this));
    }
  }

  /**
   * ResultFinishCallback also reads this field, to finish the screen after the failure dialog.
   */
  final ActivityPayElectricFirstConfirm activity;
}
