/*
 * Handles the reply to an account-list request from the transfer screen. On the success code it
 * flattens each account into indexed Bundle keys and opens ActivityInnerSearch for a result with
 * request code 10. On any other code it shows a session dialog with the server's message. The
 * progress indicator is dismissed first in both cases.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class AccountListResultCallback implements RechargeListener
{
  final ActivityInnerTransfer activity;

  AccountListResultCallback(ActivityInnerTransfer transferActivity)
  {
    this.activity = transferActivity;
  }

  @Override
  public void onReceive(ResponseAccountList2 response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      
      ServerRequest[] accounts = response.accounts;
      if (accounts != null) {
        // The index is added to each key as a suffix, so two accounts give acct0, acct1,
        // acctTypNm0, acctTypNm1 and so on, with length set to 2; a null array writes no length
        // key.
        for (int i = 0; i < accounts.length; i++)
        {
          bundle.putString("acct" + i, accounts[i].acct);
          bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
          bundle.putString("acctStat" + i, accounts[i].acctStatus);
          bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
          bundle.putString("acctTyp" + i, accounts[i].acctType);
        }
        bundle.putInt("length", accounts.length);
      }
      bundle.putInt("flag_transfer", 1);
      intent.putExtras(bundle);
      intent.setClass(this.activity.thisContext, ActivityInnerSearch.class);
      this.activity.startActivityForResult(intent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
