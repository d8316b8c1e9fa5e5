/*
 * Validates the phone number on ActivityMobileRechargeCheck. If it passes, the listener shows a
 * loading dialog and sends a CallChargeCheckRequest whose reply goes to
 * MobileRechargeCheckCallback.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.CallChargeCheckRequest;
import com.bridetor.henan.util.Common;

class MobileRechargeCheckClickListener
  implements View.OnClickListener
{
  final ActivityMobileRechargeCheck activity;

  MobileRechargeCheckClickListener(ActivityMobileRechargeCheck activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!Common.isDoubleClick())
    {
      String mobile = this.activity.mobileNum.getText().toString();
      // The hint text left in the field counts as empty, the same as a blank string.
      if (("输入手机号码".equals(mobile)) || ("".equals(mobile)))
      {
        Common.showErrorDialog(this.activity.context, "提示", "手机号不能为空");
      }
      else if (mobile.length() != 11)
      {
        // Only the length is checked: an 11-character entry passes and a 10-character one ends up
        // here, and the characters themselves are not validated.
        Common.showErrorDialog(this.activity.context, "提示", "手机号长度为11位");
      }
      else
      {
        Common.showLoadingDialogWithListeners(this.activity.context);
        CallChargeCheckRequest request = new CallChargeCheckRequest();
        request.mobile = this.activity.mobileNum.getText().toString();
        // The callback receives this listener, so it can reach the activity's mobileNum field.
        RequestManager.getInstance().sendRequest(request, new MobileRechargeCheckCallback(this));
      }
    }
  }
}
