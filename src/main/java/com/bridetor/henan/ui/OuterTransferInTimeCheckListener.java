/*
 * Keeps rapidFlagValue in step with the transfer-at-once checkbox, storing it as the strings the
 * request uses rather than as a boolean.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

/**
 * "Transfer at once" (立即转账): sent as isRapid "true" while checked and "false" when not.
 */
class OuterTransferInTimeCheckListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityOuterTransfer activity;

  OuterTransferInTimeCheckListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.rapidFlagValue = isChecked ? "true" : "false";
  }
}
