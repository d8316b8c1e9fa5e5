/*
 * Receives the recharge amount options for the number entered on ActivityMobileRechargeCheck and
 * reaches the activity through the click listener that sent the request. On a zeroCode result it
 * bundles the mobile number, the provider and every case keyed by index, then opens
 * ActivityMobileRechargeSelect for request code 2. Any other code shows getMsgDesc in a session
 * dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.DataHolder;
import com.bridetor.henan.model.response.ApplyListener;
import com.bridetor.henan.response.ResponseChargeCases;
import com.bridetor.henan.util.Common;

class MobileRechargeCheckCallback
  implements ApplyListener
{
  final MobileRechargeCheckClickListener listener;

  MobileRechargeCheckCallback(MobileRechargeCheckClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onReceive(ResponseChargeCases response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // The number is read from the field again when the reply arrives, so an edit made while the
      // request was pending is what gets passed on.
      bundle.putString("mobile", this.listener.activity.mobileNum.getText().toString());
      bundle.putString("provider", response.provider);
      System.out.println("check = " + response.provider);
      DataHolder[] cases = response.getCases();
      if (cases != null)
      {
        for (int i = 0; i < cases.length; i++)
        {
          // Each DataHolder maps code to caseId, message to showAmt and payload to payAmt; two
          // cases give caseId0, caseId1 and so on.
          bundle.putString("caseId" + i, cases[i].getCode());
          bundle.putString("showAmt" + i, cases[i].getMessage());
          bundle.putString("payAmt" + i, cases[i].getPayload());
        }
        // A null case array leaves out length and every case key, but mobile and provider are
        // still sent.
        bundle.putInt("length", cases.length);
      }
      intent.putExtras(bundle);
      intent.setClass(this.listener.activity.context, ActivityMobileRechargeSelect.class);
      this.listener.activity.startActivityForResult(intent, 2);
    }
    else
    {
      Common.showSessionDialog(this.listener.activity.context, response.msgProCode, "提示", response.getMsgDesc());
    }
  }
}
