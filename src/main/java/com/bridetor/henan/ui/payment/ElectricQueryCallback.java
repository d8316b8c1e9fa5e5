/*
 * Handles the server reply to the electric bill query from ActivityPayElectric. On success it
 * builds a seven-row table from the screen's type text and number input plus the payload's name,
 * arrears flag, months, penalty and total. It opens ActivityPayElectricFirst with that table, the
 * number, the chosen type code and the raw total, and other codes show a session dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ElectricQueryCallback
  implements LoginListener
{
  ElectricQueryCallback(ActivityPayElectric activityPayElectric)
  {
    this.activity = activityPayElectric;
  }

  @Override
  public void onReceive(ResponseAccountList response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      String[] labels = { "用电类型", "电力客户号码", "用户名称", "是否欠费", "欠费月数", "违约金额", "应缴费金额总计" };
      String[] values = new String[labels.length];
      values[0] = this.activity.payTypeText.getText().toString();
      values[1] = this.activity.payNbInput.getText().toString();
      values[2] = ((String)response.payload.get("name"));
      // A payType of "0" maps to the first text, and any other value maps to the second.
      values[3] = (((String)response.payload.get("payType")).equals("0") ? "欠费" : "不欠费");
      values[4] = ((String)response.payload.get("breMon"));
      String str = (String)response.payload.get("brePay");
      // A missing brePay shows as "0.00元"; otherwise the unit is appended, so "12.50" becomes
      // "12.50元".
      values[5] = (str == null ? "0.00元" : new StringBuilder(String.valueOf(str)).append("元").toString());
      values[6] = ((String)response.payload.get("totalPay") + "元");
      str = (String)response.payload.get("totalPay");
      // values[6] is reassigned with the same null guard as the penalty, and this is the value
      // kept.
      values[6] = (str == null ? "0.00元" : new StringBuilder(String.valueOf(str)).append("元").toString());
      Bundle bundle = new Bundle();
      bundle.putStringArray("left", labels);
      bundle.putStringArray("right", values);
      bundle.putString("payNb", this.activity.payNbInput.getText().toString());
      // cutTypeIndex must fall within Common.FLAG_VALUES; ElectricTypeSelectListener sets it from
      // the dialog position.
      bundle.putString("cutType", Common.FLAG_VALUES[this.activity.cutTypeIndex]);
      bundle.putBoolean("iselctric", true);
      // The unformatted totalPay is passed separately, without the suffix or the "0.00" default.
      bundle.putString("totalPay", (String)response.payload.get("totalPay"));
      this.activity.startActivityWithBundle(this.activity.context, ActivityPayElectricFirst.class, bundle);
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }

  final ActivityPayElectric activity;
}
