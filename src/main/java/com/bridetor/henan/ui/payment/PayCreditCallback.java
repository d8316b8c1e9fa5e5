/*
 * Handles the server reply to the credit card repayment pre-check from ActivityPayCredit. On
 * success it fills the card number, repayment account and amount with its unit from the payload.
 * It then opens ActivityPayElectricFirstConfirm with seqNb and the "iscredit" flag, and other
 * codes show a session dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class PayCreditCallback
  implements LoginListener
{
  PayCreditCallback(ActivityPayCredit activityPayCredit)
  {
    this.activity = activityPayCredit;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "他行信用卡号", "还款账号", "还款金额" };
      String[] values = new String[labels.length];
      // Unlike the other pre-check callbacks, nothing here comes from the activity's fields; every
      // value is read from response.payload.
      values[0] = ((String)response.payload.get("payNb"));
      values[1] = ((String)response.payload.get("cardAcctNb"));
      values[2] = ((String)response.payload.get("payAmt") + "元");
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putStringArray("right", values);
      bundle.putBoolean("iscredit", true);
      bundle.putString("seqNb", (String)response.payload.get("seqNb"));
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayElectricFirstConfirm.class, bundle);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }

  final ActivityPayCredit activity;
}
