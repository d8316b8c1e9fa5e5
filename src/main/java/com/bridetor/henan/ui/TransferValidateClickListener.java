/*
 * Validates the transfer form before submitting. The checks run in turn, and the first failure
 * shows an error dialog and stops; only when all pass does it call submitTransferRequest.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferValidateClickListener
  implements View.OnClickListener
{
  final ActivityInnerTransfer activity;

  TransferValidateClickListener(ActivityInnerTransfer paramActivityInnerTransfer)
  {
    this.activity = paramActivityInnerTransfer;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!Common.isDoubleClick())
    {
      String str1 = this.activity.payAccountView.getText().toString();
      String str2 = this.activity.gatherNumEdit.getText().toString();
      String str3 = this.activity.gatherNameEdit.getText().toString();
      String str4 = this.activity.transferMoneyEdit.getText().toString();
      this.activity.memoView.getText().toString();
      // Prompt texts count as empty, so each field is compared with its prompt as well as checked
      // by Common.isEmpty.
      if ((str1.equals("请选择付款账户")) || (Common.isEmpty(str1)))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "请选择付款账户");
        return;
      }
      if ((Common.isEmpty(str2)) || (str2.equals("请输入收款人账号")))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "请输入收款人账号");
        return;
      }
      if (str1.equals(str2))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "收款人账号与付款账号不能相同");
        return;
      }
      if ((Common.isEmpty(str3)) || (str3.equals("请输入收款人名称")))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "请输入收款人名称");
        return;
      }
      if ((Common.isEmpty(str4)) || (str4.equals("请输入您需要转账的金额")))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "请输入转账金额");
        return;
      }
      if ((str2.length() < 10) || (str2.length() > 32))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "收款人账号应为10-32位");
        return;
      }
      try
      {
        // GBK uses two bytes per Chinese character and one per ASCII character, so the 120-byte
        // cap allows 60 Chinese characters or 120 ASCII ones. If encoding throws, the name check
        // is skipped and validation goes on.
        if (str3.getBytes("GBK").length > 120)
        {
          Common.showErrorDialog(this.activity.thisContext, "提示", "收款人户名不能大于60个汉字或者120个字符");
          return;
        }
      }
      catch (Exception localException1)
      {
        localException1.printStackTrace();
      }
      // Amounts that start with a dot or hold more than one dot are rejected. For example, .5
      // fails, and 1.2.3 fails because indexOf gives 1 and lastIndexOf gives 3, while 12.50
      // passes.
      if ((str4.substring(0, 1).equals(".")) || (str4.indexOf(".") != str4.lastIndexOf(".")))
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "输入金额有误");
        return;
      }
      float f = Float.parseFloat(str4);
      // A zero amount such as 0 or 0.00 also clears the amount field.
      if (f == 0.0F)
      {
        Common.showErrorDialog(this.activity.thisContext, "提示", "转账金额不能为0元");
        this.activity.transferMoneyEdit.setText("");
        return;
      }
      if (!str4.contains("."))
        this.activity.transferMoneyEdit.setText(str4);
      this.activity.submitTransferRequest();
    }
  }
}
