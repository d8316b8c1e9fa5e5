/*
 * Calls queryTransferStatus on the transfer screen when clicked, unless Common.isDoubleClick
 * reports the click as a quick repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferNextClickListener
  implements View.OnClickListener
{
  final ActivityInnerTransfer activity;

  TransferNextClickListener(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!Common.isDoubleClick())
      this.activity.queryTransferStatus();
  }
}
