/*
 * Starts the saved-payee query through queryStatus; OuterTransferStatusListener handles its reply
 * and opens the payee list.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 选择收款人: asks for the saved inter-bank payees.
 */
class OuterTransferGatherClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferGatherClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      activity.queryStatus();
    }
  }
}
