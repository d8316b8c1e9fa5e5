/*
 * Checks the trade password and SMS code typed on the Alipay confirm screen and, when both pass,
 * hands the password to the activity's submitTransfer.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

class ConfirmClickListener implements View.OnClickListener {

    final ActivityAlipayConfirm activity;

    ConfirmClickListener(final ActivityAlipayConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Drops rapid repeat taps so one tap cannot start two submissions.
        if (Common.isDoubleClick()) {
            return;
        }
        final String passString = activity.passEdit.getText().toString();
        final String smsCodetString = activity.smsEdit.getText().toString();
        // 交易密码等处理
        if (Common.isEmpty(passString)) {
            Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
        } else if (passString.length() != 6) {
            Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
        } else if (Common.isEmpty(smsCodetString)) {
            Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
        } else if (smsCodetString.length() != 4
                && smsCodetString.length() != 6) {
            Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
        } else {
            // Reached only when the password has exactly 6 characters and the SMS code has 4 or 6;
            // a 5-character code, for example, stops at the length dialog.
            activity.submitTransfer(passString);
            return;
        }

    }
}
