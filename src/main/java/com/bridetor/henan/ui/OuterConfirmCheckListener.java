/*
 * Keeps the smsEnabled flag and the mobile field's enabled state equal to the checkbox;
 * OuterConfirmClickListener demands a mobile number only while smsEnabled is true.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

/**
 * "Notify the payee by SMS": the mobile number can be typed only while checked.
 */
class OuterConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityOuterConfirm activity;

  OuterConfirmCheckListener(ActivityOuterConfirm activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.smsEnabled = isChecked;
    activity.mobileInput.setEnabled(isChecked);
  }
}
