/*
 * Handles the server reply to the electric payment pre-check started from
 * ActivityPayElectricFirst. On success it combines the activity's first three rightItems with the
 * account, amount and sequence number from the payload. It then opens
 * ActivityPayElectricFirstConfirm with the "iselctric" flag, and any other code goes to a session
 * dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ElectricFirstCreditCallback
  implements LoginListener
{
  ElectricFirstCreditCallback(ActivityPayElectricFirst activityPayElectricFirst)
  {
    this.activity = activityPayElectricFirst;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "用电类型", "电力客户号码", "用户名称", "缴费账号", "缴费金额" };
      String[] values = new String[labels.length];
      // rightItems must hold at least three entries; indexes 0 to 2 are copied in order into the
      // first three rows.
      values[0] = this.activity.rightItems[0];
      values[1] = this.activity.rightItems[1];
      values[2] = this.activity.rightItems[2];
      values[3] = ((String)response.payload.get("cardAcctNb"));
      values[4] = ((String)response.payload.get("payAmt") + "元");
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putStringArray("right", values);
      bundle.putBoolean("iselctric", true);
      // seqNb is read straight from the payload and goes into the bundle as null if the server
      // omits it.
      bundle.putString("seqNb", (String)response.payload.get("seqNb"));
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayElectricFirstConfirm.class, bundle);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }

  final ActivityPayElectricFirst activity;
}
