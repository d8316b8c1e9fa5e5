/*
 * Turns the saved-payee reply into numbered extras and opens ActivityOuterGather with request code
 * 10. An empty or missing list shows a notice instead, and a non-zero code shows the server's
 * message.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.util.Common;

/**
 * Reply to the saved inter-bank payees query: opens the payee list, or says there is none.
 */
class OuterTransferStatusListener implements TicketListener {

  final ActivityOuterTransfer activity;

  OuterTransferStatusListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseCheckPayee response) {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      Record[] payees = response.payees;
      // A null list and an empty one are treated alike, so the payee screen never opens with no
      // rows.
      if (payees == null || payees.length == 0) {
        Common.showOkDialog(activity.context, "无收款人信息");
        return;
      }
      Bundle bundle = new Bundle();
      // Record fields: name is the account, value the name, flag the bank, extra its number.
      for (int i = 0; i < payees.length; i++) {
        // Keys get the index as a suffix, for example pyeAcctNb0 and pyeNm0 for the first payee,
        // and length tells the payee screen how many to read.
        bundle.putString("pyeAcctNb" + i, payees[i].name);
        bundle.putString("pyeNm" + i, payees[i].value);
        bundle.putString("openBrchNm" + i, payees[i].flag);
        bundle.putString("rcvBrchId" + i, payees[i].extra);
      }
      bundle.putInt("length", payees.length);
      Intent intent = new Intent(activity.context, ActivityOuterGather.class);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 10);
    } else {
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    }
  }
}
