/*
 * Opens ActivityPSList for a result under request code 10 with a single extra, outer_trans_memo
 * set to 2. A repeated tap reported by Common.isDoubleClick opens nothing.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The memo row: opens the preset memos; 2 marks the inter-bank transfer (跨行转账).
 */
class OuterTransferMemoClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferMemoClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      Bundle bundle = new Bundle();
      bundle.putInt("outer_trans_memo", 2);
      Intent intent = new Intent(activity.context, ActivityPSList.class);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 10);
    }
  }
}
