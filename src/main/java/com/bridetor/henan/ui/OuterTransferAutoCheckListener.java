/*
 * Keeps ActivityOuterTransfer.isAuto in step with the save-payee checkbox;
 * OuterTransferQueryListener later passes that value to the confirm screen as isSavePyeAcct.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

/**
 * "Save the payee": isAuto is "1" while checked and "0" when not.
 */
class OuterTransferAutoCheckListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityOuterTransfer activity;

  OuterTransferAutoCheckListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.isAuto = isChecked ? "1" : "0";
  }
}
