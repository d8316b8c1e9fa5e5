/*
 * Turns the account list response for ActivityMobileRechargeConfirm into extras for
 * ActivityInnerSearch. On a zeroCode result it packs each account under index-suffixed keys, adds
 * length and flag_transfer, then starts ActivityInnerSearch for request code 10. The selection
 * then comes back through the activity's onActivityResult. Any other code shows msgDesc in a
 * session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class InnerAccountListCallback
  implements RechargeListener
{
  final ActivityMobileRechargeConfirm activity;

  InnerAccountListCallback(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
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
      if (accounts != null)
      {
        for (int i = 0; i < accounts.length; i++)
        {
          // Three accounts produce acct0 to acct2, the matching acctTypNm, acctStat, openBrchNm
          // and acctTyp keys, and length 3.
          bundle.putString("acct" + i, accounts[i].acct);
          bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
          bundle.putString("acctStat" + i, accounts[i].acctStatus);
          bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
          bundle.putString("acctTyp" + i, accounts[i].acctType);
        }
        bundle.putInt("length", accounts.length);
      }
      // flag_transfer 4 is added even when accounts is null; in that case the extras carry no
      // length key.
      bundle.putInt("flag_transfer", 4);
      intent.putExtras(bundle);
      intent.setClass(this.activity.context, ActivityInnerSearch.class);
      this.activity.startActivityForResult(intent, 10);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
