/*
 * Closing sets only a result code, with no intent data. It is skipped when Common.isDoubleClick
 * reports a repeated tap, so a second tap cannot finish twice.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 确定 on the success page: returns 11 so the screens behind it close too.
 */
class OuterTransferOKClickListener implements View.OnClickListener {

  final ActivityOuterTransferOK activity;

  OuterTransferOKClickListener(ActivityOuterTransferOK activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      activity.setResult(11);
      activity.finish();
    }
  }
}
