/*
 * Handles the account query reply for a mobile number. It always dismisses the progress dialog
 * first. On the zero code, it builds a four-row summary and opens ActivityPayMobileFirst with
 * "ismobile" true. Any other code shows a session dialog with the reply's code and description.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class PayMobileResponseCallback implements LoginListener {
    final ActivityPayMobile activity;

    PayMobileResponseCallback(ActivityPayMobile activitypaymobile) {
        activity = activitypaymobile;
    }

    @Override
    public void onReceive(ResponseAccountList responseaccountlist) {
        Common.dismissProgress();
        // equals is called on msgProCode, so a reply without a code would throw here.
        if (responseaccountlist.msgProCode.equals(CallbackRegistry.zeroCode)) {
            String title[] = {"缴费号码", "客户姓名", "可用余额", "欠费金额"};
            String content[] = new String[title.length];
            content[0] = activity.mobileInput.getText().toString();
            String s = (String) responseaccountlist.payload.get("name");
            // 姓名首字用星号遮盖
            if (!Common.isEmpty(s))
                content[1] = (new StringBuilder("*")).append(s.substring(1, s.length())).toString();
            else
                content[1] = "";
            // Balance and arrears are shown as fixed masked text, not taken from the reply.
            content[2] = "*元";
            content[3] = "*元";

            Bundle b = new Bundle();
            b.putStringArray("left", title);
            b.putStringArray("right", content);
            b.putString("payNb", activity.mobileInput.getText().toString());
            b.putBoolean("ismobile", true);
            activity.startActivityWithBundle(activity.context, ActivityPayMobileFirst.class, b);
        } else {
            Common.showSessionDialog(activity.context, responseaccountlist.msgProCode, "提示", responseaccountlist.msgDesc);
        }
    }
}
