/*
 * Opens ActivityPSList from the transfer screen for a result with request code 10, passing
 * outer_trans_memo as 0 in the extras; clicks that Common.isDoubleClick flags as repeats are
 * ignored.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class TransferPayeeListClickListener
  implements View.OnClickListener
{
  final ActivityInnerTransfer activity;

  TransferPayeeListClickListener(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!Common.isDoubleClick())
    {
      Bundle localBundle = new Bundle();
      
      localBundle.putInt("outer_trans_memo", 0);
      Intent localIntent = new Intent(activity.thisContext, ActivityPSList.class);
      
      localIntent.putExtras(localBundle);
      this.activity.startActivityForResult(localIntent, 10);
    }
  }
}
