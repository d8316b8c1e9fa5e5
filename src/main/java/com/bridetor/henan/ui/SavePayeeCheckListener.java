/*
 * Keeps savePayeeFlag in step with autoCheckBox, "1" when checked and "0" otherwise;
 * SmsCodeResultCallback sends this flag as isSavePyeAcct.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

class SavePayeeCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ActivityInnerTransfer activity;

  SavePayeeCheckListener(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (this.activity.autoCheckBox.isChecked())
      this.activity.savePayeeFlag = "1";
    else
      this.activity.savePayeeFlag = "0";
  }
}
