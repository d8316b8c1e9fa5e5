/*
 * Ties the SMS-notify checkbox on ActivityMobileRechargeConfirm to the notification phone field:
 * smsNotify and the enabled state of notifyMobileEdit always follow isChecked, so the field can
 * only be edited while notification is on.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

class AgreementCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ActivityMobileRechargeConfirm activity;

  AgreementCheckListener(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // ConfirmSubmitClickListener reads smsNotify to decide whether the phone field is required.
    this.activity.smsNotify = isChecked;
    if (isChecked)
      this.activity.notifyMobileEdit.setEnabled(true);
    else
      this.activity.notifyMobileEdit.setEnabled(false);
  }
}
