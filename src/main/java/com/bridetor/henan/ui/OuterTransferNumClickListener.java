/*
 * The paying-account row starts queryRapidFlag, whose account-list reply OuterTransferFlagListener
 * turns into the account picker.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The paying-account row: asks for the account list to pick from.
 */
class OuterTransferNumClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferNumClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      activity.queryRapidFlag();
    }
  }
}
