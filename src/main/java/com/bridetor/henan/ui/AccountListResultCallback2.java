/*
 * Handles the account list response for ActivityNewAccount. When msgProCode equals
 * CallbackRegistry.zeroCode, it copies every returned account into a Bundle under index-suffixed
 * keys, hands the Bundle back to the caller with result code 13 and finishes the activity. Any
 * other code leaves the screen open and shows msgDesc in a session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class AccountListResultCallback2
  implements RechargeListener
{
  final ActivityNewAccount activity;

  AccountListResultCallback2(ActivityNewAccount activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseAccountList2 response)
  {
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      ServerRequest[] accounts = response.accounts;
      if (accounts != null)
      {
        for (int i = 0; i < accounts.length; i++)
        {
          // Each field name is joined with the index, so two accounts give acct0, acct1,
          // acctTypNm0, acctTypNm1 and so on.
          bundle.putString("acct" + i, accounts[i].acct);
          bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
          bundle.putString("acctStat" + i, accounts[i].acctStatus);
          bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
          bundle.putString("acctTyp" + i, accounts[i].acctType);
        }
        // length is written only when accounts is non-null, so a null list returns extras with no
        // length key and no account keys.
        bundle.putInt("length", accounts.length);
      }
      intent.putExtras(bundle);
      this.activity.setResult(13, intent);
      this.activity.finish();
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
