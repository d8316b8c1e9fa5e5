/*
 * Closes the failed-transfer screen with result code 11. setResult is called before finish so the
 * code reaches the screen that started it.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferFailCloseListener
  implements View.OnClickListener
{
  final ActivityInnerTransferFail activity;

  TransferFailCloseListener(ActivityInnerTransferFail paramActivityInnerTransferFail)
  {
    this.activity = paramActivityInnerTransferFail;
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
