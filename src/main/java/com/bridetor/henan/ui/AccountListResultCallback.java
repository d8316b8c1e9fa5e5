package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

/**
 * On success, flattens the account list into numbered keys (acct0, acctTypNm0, ...) plus "length",
 * then opens the account search screen for a result.
 */
class AccountListResultCallback implements RechargeListener
{
  final ActivityInnerTransfer activity;

  AccountListResultCallback(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onReceive(ResponseAccountList2 paramResponseAccountList2)
  {
    Common.dismissProgress();
    if (paramResponseAccountList2.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent localIntent = new Intent();
      Bundle localBundle = new Bundle();
      
      ServerRequest[] arrayOfAccount = paramResponseAccountList2.accounts;
      // A null list adds no account keys and no "length". The search screen still opens, with only
      // flag_transfer.
      if (arrayOfAccount != null) {
        for (int i = 0; i < arrayOfAccount.length; i++)
        {
          localBundle.putString("acct" + i, arrayOfAccount[i].acct);
          localBundle.putString("acctTypNm" + i, arrayOfAccount[i].acctTypeName);
          localBundle.putString("acctStat" + i, arrayOfAccount[i].acctStatus);
          localBundle.putString("openBrchNm" + i, arrayOfAccount[i].openBranchName);
          localBundle.putString("acctTyp" + i, arrayOfAccount[i].acctType);
        }
        localBundle.putInt("length", arrayOfAccount.length);
      }
      // flag_transfer is 1 whether or not accounts were returned.
      localBundle.putInt("flag_transfer", 1);
      localIntent.putExtras(localBundle);
      localIntent.setClass(this.activity.thisContext, ActivityInnerSearch.class);
      this.activity.startActivityForResult(localIntent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.thisContext, paramResponseAccountList2.msgProCode, "提示", paramResponseAccountList2.msgDesc);
    }
  }
}
