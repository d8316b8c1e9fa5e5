/*
 * Validates the recharge confirmation form on ActivityMobileRechargeConfirm before calling
 * submitRecharge. The checks run in a fixed order: account, trade password, SMS code, then the
 * notify phone. The first failure shows an error dialog and stops, so one tap shows at most one
 * message. Taps that Common.isDoubleClick reports as repeats do nothing.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class ConfirmSubmitClickListener
  implements View.OnClickListener
{
  final ActivityMobileRechargeConfirm activity;

  ConfirmSubmitClickListener(ActivityMobileRechargeConfirm activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!Common.isDoubleClick())
    {
      String account = this.activity.acctText.getText().toString();
      // The field may still hold its hint text, so the hint counts as empty just like a blank
      // string.
      if (("请选择您的账号".equals(account)) || ("".equals(account)))
      {
        Common.showErrorDialog(this.activity.context, "提示", "账号不能为空");
      }
      else
      {
        String password = this.activity.passwordEdit.getText().toString();
        // As with the account, the password hint text is treated the same as an empty field.
        if (("请输入交易密码".equals(password)) || ("".equals(password)))
        {
          Common.showErrorDialog(this.activity.context, "提示", "交易密码不能为空");
        }
        else if (this.activity.passwordEdit.length() != 6)
        {
          // Reached when the password is not exactly 6 characters, e.g. a 5-character entry.
          Common.showErrorDialog(this.activity.context, "提示", "交易密码长度为6位");
        }
        else
        {
          String smsCode = this.activity.smsCodeText.getText().toString();
          if (("请输入短信验证码".equals(smsCode)) || ("".equals(smsCode)))
          {
            Common.showErrorDialog(this.activity.context, "提示", "短信验证码不能为空");
          }
          else if ((this.activity.smsCodeText.getText().length() != 4) && (this.activity.smsCodeText.getText().length() != 6))
          {
            // Only lengths 4 and 6 pass; a 5-character code fails both comparisons and ends up
            // here.
            Common.showErrorDialog(this.activity.context, "提示", "短信验证码长度为4位或者6位");
          }
          else if ((this.activity.smsNotify) && (Common.isEmpty(this.activity.notifyMobileEdit.getText().toString())))
          {
            // This check applies only while smsNotify is true; otherwise an empty phone field is
            // accepted.
            Common.showErrorDialog(this.activity.context, "提示", "请输入收款人手机号码");
          }
          else
          {
            this.activity.submitRecharge();
          }
        }
      }
    }
  }
}
