/*
 * Sends the charge request from ActivityMobileRechargeSelect once an amount is chosen, and the
 * activity's confirmCallback handles the reply. When configInfo.sndMbrCd is 6400, it also attaches
 * a tranNumber kept in SessionStore and advances that number on each send. Other configurations
 * send an empty tranNumber.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.CallChargeRequest;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

class RechargeSubmitClickListener
  implements View.OnClickListener
{
  final ActivityMobileRechargeSelect activity;

  RechargeSubmitClickListener(ActivityMobileRechargeSelect activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!Common.isDoubleClick())
    {
      // selectedCaseId stays empty until an amount is tapped in the list.
      if (Common.isEmpty(this.activity.selectedCaseId))
      {
        Common.showErrorDialog(this.activity.context, "提示", "请选择充值面额");
      }
      else
      {
        Common.showLoadingDialogWithListeners(this.activity.context);
        CallChargeRequest request = new CallChargeRequest();
        request.mobile = this.activity.mobileText.getText().toString();
        request.caseId = this.activity.selectedCaseId;
        if (this.activity.application.configInfo.sndMbrCd.equals("6400"))
        {
          // transaction number cycles through 1..99 and is remembered between requests
          String lastNumber = SessionStore.getInstance().loadSms(this.activity.context);
          if (!Common.isEmpty(lastNumber))
          {
            // E.g. a stored 7 becomes 8 and a stored 99 wraps to 1; a stored value that is not an
            // integer makes parseInt throw.
            int number = Integer.parseInt(lastNumber) + 1;
            if (number > 99)
              number = 1;
            request.tranNumber = String.valueOf(number);
          }
          else
          {
            request.tranNumber = "1";
          }
          // The number is saved before the request is sent, so it advances even if the request
          // later fails.
          SessionStore.getInstance().saveSms(this.activity.context, request.tranNumber);
        }
        else
        {
          request.tranNumber = "";
        }
        RequestManager.getInstance().sendRequest(request, this.activity.confirmCallback);
      }
    }
  }
}
