/*
 * Closes the successful-transfer screen with result code 11, which is set before finish so the
 * starting screen receives it; quick repeat clicks do nothing.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferOkCloseListener
  implements View.OnClickListener
{
  final ActivityInnerTransferOK activity;

  TransferOkCloseListener(ActivityInnerTransferOK paramActivityInnerTransferOK)
  {
    this.activity = paramActivityInnerTransferOK;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!Common.isDoubleClick())
    {
      this.activity.setResult(11);
      this.activity.finish();
    }
  }
}
