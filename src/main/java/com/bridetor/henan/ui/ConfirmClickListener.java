package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Requests an SMS code for the recharge confirmation.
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
    // Ignores rapid repeat taps so only one SMS code request is sent.
    if (!Common.isDoubleClick())
    {
      this.activity.requestSmsCode();
    }
  }
}
