/*
 * Routes the remittance reply to one of four outcomes. Every page it opens is started for a result
 * with request code 10, so its return lands in ActivityOuterConfirm's onActivityResult. The
 * success page takes the account, payee and bank from the confirm screen's own text views, while
 * the amount and fee come from the reply.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ScheduleListener;
import com.bridetor.henan.response.ResponseBankRemit;
import com.bridetor.henan.util.Common;

/**
 * Reply to the inter-bank remittance (MBS1000220): the success page, the time-out page for a
 * result the bank could not confirm (800005), a new log-on for 401, else the failure page.
 */
class OuterConfirmSmsListener implements ScheduleListener {

  final ActivityOuterConfirm activity;

  OuterConfirmSmsListener(ActivityOuterConfirm activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseBankRemit response) {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      Intent intent = new Intent(activity.context, ActivityOuterTransferOK.class);
      Bundle bundle = new Bundle();
      bundle.putString("okTitle", "跨行转账");
      // Copied from what the confirm screen displays, so the success page repeats exactly what the
      // user confirmed.
      bundle.putString("payCardAcctNb", activity.payAcctText.getText().toString());
      bundle.putString("rcvAcct", activity.recAcctText.getText().toString());
      bundle.putString("rcvCustNm", activity.recNameText.getText().toString());
      bundle.putString("rcvOrg", activity.recOrgText.getText().toString());
      bundle.putString("transAmt", response.transAmount);
      bundle.putString("fee", response.fee);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 10);
    } else if (response.msgProCode.equals("800005")) {
      Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
      Bundle bundle = new Bundle();
      // Only the value 2 under timeout_msg is sent; no reply fields reach the time-out page.
      bundle.putInt("timeout_msg", 2);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 10);
    } else if (response.msgProCode.equals("401")) {
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    } else {
      Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
      Bundle bundle = new Bundle();
      // The failure page gets the server's description as failmsg and 2 under fail_msg; every code
      // other than zeroCode, 800005 and 401 ends here.
      bundle.putString("failmsg", response.msgDesc);
      bundle.putInt("fail_msg", 2);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 10);
    }
  }
}
