/*
 * Stores the sequence number and transaction amount returned for the recharge on
 * ActivityMobileRechargeConfirm into seqNb and payAmt. A reply with any other code shows
 * getMsgDesc in a session dialog instead.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ReportListener;
import com.bridetor.henan.response.ResponseChargeSeq;
import com.bridetor.henan.util.Common;

class RechargeQueryCallback
  implements ReportListener
{
  final ActivityMobileRechargeConfirm activity;

  RechargeQueryCallback(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseChargeSeq response)
  {
    // On failure the previous seqNb and payAmt stay on the activity unchanged.
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      // Both fields are replaced together, so seqNb and payAmt always come from the same reply.
      this.activity.seqNb = response.seqNo;
      this.activity.payAmt = response.transAmount;
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.getMsgDesc());
    }
  }
}
