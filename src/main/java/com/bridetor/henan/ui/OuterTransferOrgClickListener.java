/*
 * Opens ActivityBankType for a result under ActivityOuterTransfer.REQUEST_SEARCH. The chosen
 * bank's name and number fill the bank fields, and OuterTransferNextClickListener requires both
 * before sending.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The payee's bank row (开户行): opens the bank picker, which answers with result code 19
 * (REQUEST_SEARCH) and the bank's name and number.
 */
class OuterTransferOrgClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferOrgClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      Intent intent = new Intent(activity.context, ActivityBankType.class);
      activity.startActivityForResult(intent, ActivityOuterTransfer.REQUEST_SEARCH);
    }
  }
}
