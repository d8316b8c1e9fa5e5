/*
 * After a successful SMS code request from the transfer screen, shows a toast and opens
 * ActivityInnerConfirm for a result with request code 10. It passes the server's seqNo and fee
 * together with the form's current payer, payee, amount and memo text. A non-success code shows a
 * session dialog with the server's message.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

class SmsCodeResultCallback implements QuotaListener
{
  final ActivityInnerTransfer activity;

  SmsCodeResultCallback(ActivityInnerTransfer transferActivity)
  {
    this.activity = transferActivity;
  }

  @Override
  public void onReceive(ResponseTransferInner response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Common.showToast(this.activity.thisContext, "短信验证码获取成功", true);
      Intent intent = new Intent(this.activity.thisContext, ActivityInnerConfirm.class);
      Bundle bundle = new Bundle();
      
      bundle.putString("seqNb", response.seqNo);
      bundle.putString("fee", response.fee);
      // These values are read from the views when the reply arrives, so edits made while the
      // request was running are the ones passed on.
      bundle.putString("payCardAcctNb", this.activity.payAccountView.getText().toString());
      bundle.putString("rcvAcct", this.activity.gatherNumEdit.getText().toString());
      bundle.putString("rcvCustNm", this.activity.gatherNameEdit.getText().toString());
      bundle.putString("transAmt", this.activity.transferMoneyEdit.getText().toString());
      bundle.putString("memo", this.activity.memoView.getText().toString());      
      
      bundle.putString("isSavePyeAcct", activity.savePayeeFlag);
      // smsid is added only when configInfo.sndMbrCd equals "6400"; for any other value the key is
      // absent.
      if (this.activity.application.configInfo.sndMbrCd.equals("6400"))
        bundle.putString("smsid", SessionStore.getInstance().loadSms(this.activity.thisContext));
      intent.putExtras(bundle);
      this.activity.startActivityForResult(intent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
