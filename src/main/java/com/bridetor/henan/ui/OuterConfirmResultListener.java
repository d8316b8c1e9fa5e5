/*
 * On success it shows a toast, stores the reply's seqNb on the activity, and shows the fee
 * formatted by Common.formatMoneyTwo with the 元 suffix. On failure the old seqNb and fee stay, and
 * the session dialog shows the reason.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LimitListener;
import com.bridetor.henan.response.ResponseTransferInner2;
import com.bridetor.henan.util.Common;

/**
 * Reply to a repeated transfer request from the confirm screen: a new SMS code was sent, so the
 * new sequence number and fee replace the old ones.
 */
class OuterConfirmResultListener implements LimitListener {

  final ActivityOuterConfirm activity;

  OuterConfirmResultListener(ActivityOuterConfirm activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseTransferInner2 response) {
    // Dismissed before branching so the progress dialog closes for either outcome.
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      Common.showToast(activity.context, "短信验证码获取成功", true);
      activity.seqNb = response.seqNb;
      activity.feeText.setText(Common.formatMoneyTwo(response.fee) + "元");
    } else {
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    }
  }
}
