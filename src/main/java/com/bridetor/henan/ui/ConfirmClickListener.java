package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the account list to choose the paying account for the recharge.
 */
class ConfirmClickListener
  implements View.OnClickListener
{
  final ActivityMobileRechargeConfirm activity;

  ConfirmClickListener(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Ignores rapid repeat taps so only one account list request is sent.
    if (!Common.isDoubleClick())
    {
      this.activity.queryAccountList();
    }
  }
}
