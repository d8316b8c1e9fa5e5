/*
 * Handles the reply to the balance query started from the balance row. On a zero code the amount
 * is normalized, formatted to two places and shown in black, and the raw value is kept in the
 * static balanceLabel. Other codes go to the session dialog.
 */
package com.bridetor.henan.ui;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * Shows the available balance of the paying account after a balance query succeeds.
 */
class OuterTransferBalanceListener implements ProductListener {

  final ActivityOuterTransfer activity;

  OuterTransferBalanceListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseBalance response) {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      activity.remainText.setTextColor(Color.BLACK);
      // normalizeDecimal runs before formatMoneyTwo, so the formatter always receives the
      // normalized form of availableBalance.
      activity.remainText.setText(Common.formatMoneyTwo(Common
          .normalizeDecimal(response.availableBalance)) + "元");
      // balanceLabel is static, so it keeps the unformatted string beyond this activity instance
      // and shares it with every ActivityOuterTransfer.
      ActivityOuterTransfer.balanceLabel = response.availableBalance;
      Common.dialogDismissed = false;
    } else {
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    }
  }
}
