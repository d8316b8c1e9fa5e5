package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.util.Common;

class PayeeListResultCallback implements TicketListener
{
  final ActivityInnerTransfer activity;

  PayeeListResultCallback(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onReceive(ResponseCheckPayee paramResponseCheckPayee)
  {
    Common.dismissProgress();
    if (paramResponseCheckPayee.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent localIntent = new Intent();
      Bundle localBundle = new Bundle();
      
      Record[] arrayOfRecord = paramResponseCheckPayee.payees;
      // There are three cases. An empty array shows "无收款人信息" and stops. A null array falls through
      // and opens the payee screen with no payee keys and no "length". Any other array is copied
      // below.
      if ((arrayOfRecord == null) || (arrayOfRecord.length == 0))
      {
        if ((arrayOfRecord != null) && (arrayOfRecord.length == 0))
        {
          Common.showOkDialog(this.activity.thisContext, "无收款人信息");
          return;
        }
      }
      else
      {
        Common.logDebug("payees = " + arrayOfRecord.length);
        for (int i = 0; i < arrayOfRecord.length; i++)
        {
          // Record fields map as name→pyeAcctNb, value→pyeNm, type→pyeOthNm and
          // flag→pyeAcctSvcrNm. The receiving screen reads these key names with an index suffix,
          // e.g. pyeNm0.
          localBundle.putString("pyeAcctNb" + i, arrayOfRecord[i].name);
          localBundle.putString("pyeNm" + i, arrayOfRecord[i].value);
          localBundle.putString("pyeOthNm" + i, arrayOfRecord[i].type);
          localBundle.putString("pyeAcctSvcrNm" + i, arrayOfRecord[i].flag);
        }
        localBundle.putInt("length", arrayOfRecord.length);
      }
      localIntent.putExtras(localBundle);
      localIntent.setClass(this.activity.thisContext, ActivityInnerGather.class);
      this.activity.startActivityForResult(localIntent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, paramResponseCheckPayee.msgProCode, "提示", paramResponseCheckPayee.msgDesc);
    }
  }
}
