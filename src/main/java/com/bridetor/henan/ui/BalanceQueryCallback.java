/*
 * Shows the result of an available-balance query on the transfer screen. On success it writes the
 * formatted balance in black into remainView and keeps the raw string in remainQueryText;
 * otherwise it shows a session dialog with the server's message.
 */
package com.bridetor.henan.ui;

import android.graphics.Color;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

class BalanceQueryCallback implements ProductListener
{
  final ActivityInnerTransfer activity;

  BalanceQueryCallback(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onReceive(ResponseBalance paramResponseBalance)
  {
    Common.dismissProgress();
    if (paramResponseBalance.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String str = paramResponseBalance.availableBalance;
      
      this.activity.remainView.setTextColor(Color.BLACK);
      // The raw value goes through Common.normalizeDecimal and then Common.formatMoneyTwo before
      // the 元 suffix is added.
      this.activity.remainView.setText(Common.formatMoneyTwo(Common.normalizeDecimal(str)) + "元");
      this.activity.remainQueryText = paramResponseBalance.availableBalance;
      Common.dialogDismissed = false;
    }
    else
    {
      Common.showSessionDialog(activity.thisContext, paramResponseBalance.msgProCode, "提示", paramResponseBalance.msgDesc);
    }
  }
}
