package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

/**
 * Runs after the SMS code request succeeds. It combines the server's seqNo and fee with the form's
 * current text and opens the confirm screen for a result.
 */
class SmsCodeResultCallback implements QuotaListener
{
  final ActivityInnerTransfer activity;

  SmsCodeResultCallback(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onReceive(ResponseTransferInner paramResponseTransferInner)
  {
    Common.dismissProgress();
    if (paramResponseTransferInner.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Common.showToast(this.activity.thisContext, "短信验证码获取成功", true);
      Intent localIntent = new Intent(this.activity.thisContext, ActivityInnerConfirm.class);
      Bundle localBundle = new Bundle();
      
      localBundle.putString("seqNb", paramResponseTransferInner.seqNo);
      localBundle.putString("fee", paramResponseTransferInner.fee);
      // Field values are read when the reply arrives, so edits made while the request was pending
      // are the ones sent on.
      localBundle.putString("payCardAcctNb", this.activity.payAccountView.getText().toString());
      localBundle.putString("rcvAcct", this.activity.gatherNumEdit.getText().toString());
      localBundle.putString("rcvCustNm", this.activity.gatherNameEdit.getText().toString());
      localBundle.putString("transAmt", this.activity.transferMoneyEdit.getText().toString());
      localBundle.putString("memo", this.activity.memoView.getText().toString());      
      
      // savePayeeFlag is "1" or "0" as set by SavePayeeCheckListener.
      localBundle.putString("isSavePyeAcct", activity.savePayeeFlag);
      // Only product code "6400" also passes the stored SMS id.
      if (this.activity.application.configInfo.sndMbrCd.equals("6400"))
        localBundle.putString("smsid", SessionStore.getInstance().loadSms(this.activity.thisContext));
      localIntent.putExtras(localBundle);
      this.activity.startActivityForResult(localIntent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, paramResponseTransferInner.msgProCode, "提示", paramResponseTransferInner.msgDesc);
    }
  }
}
