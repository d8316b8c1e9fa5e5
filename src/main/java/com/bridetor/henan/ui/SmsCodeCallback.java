/*
 * Handles the SMS verification code reply on ActivityMobileRechargeSelect and moves on to
 * ActivityMobileRechargeConfirm for request code 1. On zeroCode it passes along seqNb and payAmt
 * from the response, the chosen display amount and the mobile number. When sndMbrCd is 6400, it
 * also passes the stored smsid. Any other code shows msgDesc in a session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ReportListener;
import com.bridetor.henan.response.ResponseChargeSeq;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

class SmsCodeCallback
  implements ReportListener
{
  final ActivityMobileRechargeSelect activity;

  SmsCodeCallback(ActivityMobileRechargeSelect activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseChargeSeq response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Common.showToast(this.activity.context, "短信验证码获取成功", true);
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // payAmt is taken from the response's transAmount, not from the amount chosen in the list.
      bundle.putString("seqNb", response.seqNo);
      bundle.putString("payAmt", response.transAmount);
      // selectedShowAmt holds the chosen item's showAmts entry, set in RechargeItemClickListener, so
      // this carries the display amount.
      bundle.putString("showAmt", ActivityMobileRechargeSelect.selectedShowAmt);
      // This only logs showAmtText, which RechargeItemAdapter last pointed at the most recently
      // built row, so the logged text can differ from the bundled showAmt.
      Common.logDebug("showAmt = " + this.activity.showAmtText.getText().toString());
      bundle.putString("mobile", this.activity.mobileText.getText().toString());
      // smsid is the tranNumber that RechargeSubmitClickListener saved under the same 6400
      // condition.
      if (this.activity.application.configInfo.sndMbrCd.equals("6400"))
        bundle.putString("smsid", SessionStore.getInstance().loadSms(this.activity.context));
      intent.putExtras(bundle);
      intent.setClass(this.activity.context, ActivityMobileRechargeConfirm.class);
      this.activity.startActivityForResult(intent, 1);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
