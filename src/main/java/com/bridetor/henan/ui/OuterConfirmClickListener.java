/*
 * Reads the three inputs once and runs the checks as an else-if chain, so each tap has exactly one
 * outcome: an error dialog, or activity.submitTransfer with the password.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 确定: checks the payment password (6 characters), the SMS code (4 or 6) and, when the payee is
 * to be notified, the mobile number, then sends the remittance. The first failure is shown.
 */
class OuterConfirmClickListener implements View.OnClickListener {

  final ActivityOuterConfirm activity;

  OuterConfirmClickListener(ActivityOuterConfirm activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (Common.isDoubleClick()) {
      return;
    }
    String password = activity.passInput.getText().toString();
    // passwordInput holds the SMS code and passInput the payment password, as the checks and
    // messages below show.
    String verify = activity.passwordInput.getText().toString();
    String mobile = activity.mobileInput.getText().toString();
    if (Common.isEmpty(password)) {
      Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
    } else if (password.length() != 6) {
      Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
    } else if (Common.isEmpty(verify)) {
      Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
    } else if (verify.length() != 4 && verify.length() != 6) {
      Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
    } else if (activity.smsEnabled && Common.isEmpty(mobile)) {
      Common.showErrorDialog(activity.context, "提示", "请输入收款人手机号码");
    } else {
      activity.submitTransfer(password);
    }
  }
}
