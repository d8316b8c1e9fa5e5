/*
 * Routes the reply to an Alipay transfer submission to a result screen. The progress indicator is
 * dismissed first, then the reply code picks one of four outcomes: the zero code opens the OK
 * screen, 800005 opens the timeout screen, 401 shows a session dialog without leaving, and any
 * other code opens the failure screen. Every screen is started with the same request code 10.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

class ConfirmTransferHandler implements NoticeListener {

    final ActivityAlipayConfirm activity;

    ConfirmTransferHandler(final ActivityAlipayConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final ResponseTransferFee response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            final Intent intent = new Intent();
            intent.setClass(activity.context, ActivityInnerTransferOK.class);
            final Bundle map = new Bundle();
            // The account and amount are read from the confirm screen's views at reply time, while
            // the fee comes from the reply itself.
            map.putString("payCardAcctNb", activity.payAcctView.getText().toString());
            map.putString("transAmt", activity.transAmtView.getText().toString());
            map.putString("fee", response.fee);
            map.putInt("success_msg", 1);
            intent.putExtras(map);
            activity.startActivityForResult(intent, 10);
        } else if (response.msgProCode.equals("800005")) {
            final Intent intent2 = new Intent(activity.context,
                    ActivityTransTimeOut.class);
            final Bundle b = new Bundle();
            b.putInt("timeout_msg", 1);
            intent2.putExtras(b);
            activity.startActivityForResult(intent2, 10);
        } else if (response.msgProCode.equals("401")) {
            Common.showSessionDialog(activity.context, response.msgProCode, "提示",
                    response.msgDesc);
        } else {
            // Catch-all for every code not matched above, including codes this handler does not
            // know.
            final Intent intent3 = new Intent(activity.context,
                    ActivityInnerTransferFail.class);
            final Bundle m = new Bundle();
            // The server's description is forwarded under failmsg, so the failure screen receives
            // the server's own wording.
            m.putString("failmsg", response.msgDesc);
            m.putInt("fail_msg", 1);
            intent3.putExtras(m);
            activity.startActivityForResult(intent3, 10);
        }
    }
}
