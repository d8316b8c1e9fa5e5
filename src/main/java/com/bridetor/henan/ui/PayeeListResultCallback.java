/*
 * Handles the payee-list reply on the transfer screen. On success it copies each payee into
 * indexed Bundle keys and opens ActivityInnerGather for a result with request code 10; on failure
 * it shows the server's message in a session dialog.
 */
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

  PayeeListResultCallback(ActivityInnerTransfer transferActivity)
  {
    this.activity = transferActivity;
  }

  @Override
  public void onReceive(ResponseCheckPayee response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      
      Record[] payees = response.payees;
      // A null array and an empty array behave differently: an empty one shows 无收款人信息 and stops,
      // while null falls through and opens ActivityInnerGather with a Bundle that has no length
      // key.
      if ((payees == null) || (payees.length == 0))
      {
        if ((payees != null) && (payees.length == 0))
        {
          Common.showOkDialog(this.activity.thisContext, "无收款人信息");
          return;
        }
      }
      else
      {
        Common.logDebug("payees = " + payees.length);
        for (int i = 0; i < payees.length; i++)
        {
          // Record fields map as name to pyeAcctNb, value to pyeNm, type to pyeOthNm and flag to
          // pyeAcctSvcrNm, each with the index as a suffix.
          bundle.putString("pyeAcctNb" + i, payees[i].name);
          bundle.putString("pyeNm" + i, payees[i].value);
          bundle.putString("pyeOthNm" + i, payees[i].type);
          bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
        }
        bundle.putInt("length", payees.length);
      }
      intent.putExtras(bundle);
      intent.setClass(this.activity.thisContext, ActivityInnerGather.class);
      this.activity.startActivityForResult(intent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
