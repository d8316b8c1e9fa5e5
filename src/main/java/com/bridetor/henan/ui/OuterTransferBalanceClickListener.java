/*
 * Lets the balance query run only after a paying account is chosen, judged by whether the account
 * row still shows its prompt text.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The balance row: queries the paying account's balance once an account is chosen.
 */
class OuterTransferBalanceClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferBalanceClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!Common.isDoubleClick()) {
      // The row keeps its prompt text until an account is picked, so a match means there is no
      // account to query yet.
      if (activity.payNumText.getText().toString().equals("请选择付款账户")) {
        Common.showErrorDialog(activity.context, "提示", "请选择账号");
      } else {
        activity.queryBalance();
      }
    }
  }
}
