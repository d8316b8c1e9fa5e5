/*
 * Toggles the transfer screen's auto-transfer state through toggleAutoTransfer on each click that
 * Common.isDoubleClick does not flag as a repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferRefreshClickListener
  implements View.OnClickListener
{
  final ActivityInnerTransfer activity;

  TransferRefreshClickListener(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!Common.isDoubleClick())
      this.activity.toggleAutoTransfer();
  }
}
