/*
 * Handles the reply to the transfer request sent by submitTransfer. On a zero code it shows a
 * toast, packs the server's seqNb and fee together with the current form values, and opens
 * ActivityOuterConfirm under request code 10. Any other code shows the server's message through
 * the session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.response.LimitListener;
import com.bridetor.henan.response.ResponseTransferInner2;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

/**
 * Reply to the inter-bank transfer request (MBS1000210). On success the SMS code is on its way:
 * the confirm screen opens with the server's sequence number and fee and the form's values.
 */
class OuterTransferQueryListener implements LimitListener {

  final ActivityOuterTransfer activity;

  OuterTransferQueryListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseTransferInner2 response) {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      Common.showToast(activity.context, "短信验证码获取成功", true);
      Intent intent = new Intent(activity.context, ActivityOuterConfirm.class);
      Bundle bundle = new Bundle();
      bundle.putString("seqNb", response.seqNb);
      bundle.putString("fee", response.fee);
      // Form values are read when the reply arrives, so an edit made while the request was pending
      // reaches the confirm screen.
      bundle.putString("payCardAcctNb", activity.payNumText.getText().toString());
      bundle.putString("rcvAcct", activity.gatherNumInput.getText().toString());
      bundle.putString("rcvCustNm", activity.gatherNameInput.getText().toString());
      bundle.putString("transAmt", activity.moneyInput.getText().toString());
      bundle.putString("memo", activity.transferPsText.getText().toString());
      // isAuto is the "1" or "0" string kept by the save-payee checkbox listener.
      bundle.putString("isSavePyeAcct", activity.isAuto);
      bundle.putString("orgNm", activity.recOpeOrgText.getText().toString());
      // gatherOrgId2 is the bank number that the next-step check also required; it is passed on as
      // rcvAcctSvcr.
      bundle.putString("rcvAcctSvcr", activity.gatherOrgId2);
      // Only member code 6400 also shows the stored SMS sequence number.
      if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
        bundle.putString("smsid", SessionStore.getInstance().loadSms(activity.context));
      }
      intent.putExtras(bundle);
      // Request code 10 matches the other screens this form opens, so they share one result path.
      activity.startActivityForResult(intent, 10);
    } else {
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    }
  }
}
