/*
 * Handles the server reply to the mobile pre-check from ActivityPayElectricFirst. On success it
 * builds a three-row table with the payload account first and the activity's rightItems[0] second.
 * It then opens ActivityPayElectricFirstConfirm with seqNb and the "ismobile" flag, and other
 * codes show a session dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ElectricFirstMobileCallback
  implements LoginListener
{
  ElectricFirstMobileCallback(ActivityPayElectricFirst activityPayElectricFirst)
  {
    this.activity = activityPayElectricFirst;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "缴费账号", "缴费号码", "缴费金额" };
      String[] values = new String[labels.length];
      // Filled out of index order: row 1 comes from the activity and row 0 from the payload,
      // matching the label positions.
      values[1] = this.activity.rightItems[0];
      values[0] = ((String)response.payload.get("cardAcctNb"));
      values[2] = ((String)response.payload.get("payAmt") + "元");
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putStringArray("right", values);
      bundle.putString("seqNb", (String)response.payload.get("seqNb"));
      bundle.putBoolean("ismobile", true);
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayElectricFirstConfirm.class, bundle);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }

  final ActivityPayElectricFirst activity;
}
