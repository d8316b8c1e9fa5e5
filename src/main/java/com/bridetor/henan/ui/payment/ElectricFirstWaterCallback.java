/*
 * Handles the server reply to the water payment pre-check from ActivityPayElectricFirst. On
 * success it puts the activity's rightItems[0] in the first row and adds account and amount from
 * the payload. It then opens ActivityPayElectricFirstConfirm with seqNb and the "iswater" flag,
 * and other codes show a session dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ElectricFirstWaterCallback
  implements LoginListener
{
  ElectricFirstWaterCallback(ActivityPayElectricFirst activityPayElectricFirst)
  {
    this.activity = activityPayElectricFirst;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "接水点号", "缴费账号", "缴费金额" };
      String[] values = new String[labels.length];
      // Only rightItems[0] is read here, so a one-entry array is enough for this path.
      values[0] = this.activity.rightItems[0];
      values[1] = ((String)response.payload.get("cardAcctNb"));
      values[2] = ((String)response.payload.get("payAmt") + "元");
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putStringArray("right", values);
      bundle.putString("seqNb", (String)response.payload.get("seqNb"));
      bundle.putBoolean("iswater", true);
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayElectricFirstConfirm.class, bundle);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }

  final ActivityPayElectricFirst activity;
}
