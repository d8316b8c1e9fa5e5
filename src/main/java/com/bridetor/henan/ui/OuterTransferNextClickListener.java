/*
 * Validates the inter-bank transfer form in a fixed order and calls submitTransfer only when every
 * check passes. Each failure shows one error dialog and returns, so the user sees only the first
 * problem.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 下一步: checks the form the way the inner transfer does, plus the payee's bank, and sends the
 * transfer request. Checks stop at the first failure; a field's prompt text counts as empty.
 */
class OuterTransferNextClickListener implements View.OnClickListener {

  final ActivityOuterTransfer activity;

  OuterTransferNextClickListener(ActivityOuterTransfer activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (Common.isDoubleClick()) {
      return;
    }
    String payAcct = activity.payNumText.getText().toString();
    String gatherNum = activity.gatherNumInput.getText().toString();
    String gatherName = activity.gatherNameInput.getText().toString();
    String money = activity.moneyInput.getText().toString();
    String org = activity.recOpeOrgText.getText().toString();
    // Each field is compared with its own prompt string as well as checked for emptiness, because
    // the prompt can be the field's text before the user types.
    if (payAcct.equals("请选择付款账户") || Common.isEmpty(payAcct)) {
      Common.showErrorDialog(activity.context, "提示", "请选择付款账户");
      return;
    }
    if (Common.isEmpty(gatherNum) || gatherNum.equals("请输入收款人账号")) {
      Common.showErrorDialog(activity.context, "提示", "请输入收款人账号");
      return;
    }
    // The same-account check runs before the name and length checks, so a too-short payee account
    // that equals the payer's still gets this message.
    if (payAcct.equals(gatherNum)) {
      Common.showErrorDialog(activity.context, "提示", "收款人账号与付款账号不能相同");
      return;
    }
    if (Common.isEmpty(gatherName) || gatherName.equals("请输入收款人名称")) {
      Common.showErrorDialog(activity.context, "提示", "请输入收款人名称");
      return;
    }
    // Both the shown bank name and gatherOrgId2, which is later sent as rcvAcctSvcr, must be
    // non-empty.
    if (Common.isEmpty(org) || Common.isEmpty(activity.gatherOrgId2)) {
      Common.showErrorDialog(activity.context, "提示", "请选择收款人开户行");
      return;
    }
    if (Common.isEmpty(money) || money.equals("请输入您需要转账的金额")) {
      Common.showErrorDialog(activity.context, "提示", "请输入转账金额");
      return;
    }
    if (gatherNum.length() < 10 || gatherNum.length() > 32) {
      Common.showErrorDialog(activity.context, "提示", "收款人账号应为10-32位");
      return;
    }
    try {
      // Length is measured in GBK bytes: a Chinese character counts 2 and an ASCII letter 1. So 61
      // Chinese characters (122 bytes) fail, while 120 letters pass.
      if (gatherName.getBytes("GBK").length > 120) {
        Common.showErrorDialog(activity.context, "提示", "收款人户名不能大于60个汉字或者120个字符");
        return;
      }
    } catch (Exception e) {
      // If the GBK encoding cannot be used, the name check is skipped and validation continues
      // with the amount.
      e.printStackTrace();
    }
    // A leading dot or more than one dot is rejected: ".5" and "1.2.3" fail, while "0.5" passes.
    if (money.substring(0, 1).equals(".") || money.indexOf(".") != money.lastIndexOf(".")) {
      Common.showErrorDialog(activity.context, "提示", "输入金额有误");
      return;
    }
    // An amount such as "0.00" parses to zero, so the field is cleared and nothing is sent.
    if (Float.parseFloat(money) == 0.0F) {
      Common.showErrorDialog(activity.context, "提示", "转账金额不能为0元");
      activity.moneyInput.setText("");
      return;
    }
    activity.submitTransfer();
  }
}
