/*
 * Sends the user to a result screen chosen by the msgProCode of the recharge submission on
 * ActivityMobileRechargeConfirm. On zeroCode it opens ActivityChargeOK with the server message and
 * the form values. 800005 opens ActivityChargeTimeOut, and 401 shows a session dialog and stays on
 * the form. Any other code opens ActivityChargeFail with msgDesc. The three screens use request
 * codes 3, 4 and 2.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ConfirmListener;
import com.bridetor.henan.response.ResponseCharge;
import com.bridetor.henan.util.Common;

class MobileRechargeConfirmCallback
  implements ConfirmListener
{
  final ActivityMobileRechargeConfirm activity;

  MobileRechargeConfirmCallback(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseCharge response)
  {
    Common.dismissProgress();
    response.getMsgDesc();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Bundle bundle = new Bundle();
      bundle.putString("title", response.msgDesc);
      // These values are read from the confirm form's text views, not from the response, so the OK
      // screen repeats what the form displayed.
      bundle.putString("mobile", this.activity.mobileText.getText().toString());
      bundle.putString("acct", this.activity.acctText.getText().toString());
      bundle.putString("viewShowAmt", this.activity.showAmtText.getText().toString());
      bundle.putString("viewPayAmt", this.activity.payAmtText.getText().toString());
      Intent intent = new Intent(this.activity.context, ActivityChargeOK.class);
      intent.putExtras(bundle);
      this.activity.startActivityForResult(intent, 3);
    }
    else if (response.msgProCode.equals("800005"))
    {
      Intent intent = new Intent(this.activity.context, ActivityChargeTimeOut.class);
      this.activity.startActivityForResult(intent, 4);
    }
    else if (response.msgProCode.equals("401"))
    {
      // 401 is tested before the final else, so it gets a dialog instead of the fail screen.
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
    else
    {
      Intent intent = new Intent(this.activity.context, ActivityChargeFail.class);
      Bundle bundle = new Bundle();
      System.out.println("charge.msgDesc==>>>>>>>>>>>>>>" + response.msgDesc);
      // The fail screen receives only msgDesc, under the key failmsg.
      bundle.putString("failmsg", response.msgDesc);
      intent.putExtras(bundle);
      this.activity.startActivityForResult(intent, 2);
    }
  }
}
