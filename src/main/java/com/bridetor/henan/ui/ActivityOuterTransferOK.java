/*
 * Shows the result of an outer transfer. fillFields copies the title, the accounts, the payee
 * name, the branch, the amount and the fee from the launching intent's extras into text views. The
 * amount and the fee pass through Common.normalizeDecimal first. The confirm button's listener
 * receives this activity.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class ActivityOuterTransferOK extends ActivityBase {

  Button confirmButton;
  TextView payAcctText;
  TextView gatherAcctText;
  TextView gatherNameText;
  TextView gatherOrgText;
  TextView moneyText;
  TextView feeText;
  TextView titleText;

  private Context context = this;

  /**
   * 绑定组件
   */

  public void bindViews() {
    confirmButton = (Button) findViewById(R.id.out_transfer_confirm_ok);
    payAcctText = (TextView) findViewById(R.id.transfer_out_ok_pay_num_text);
    gatherAcctText = (TextView) findViewById(R.id.transfer_out_ok_gather_num_text);
    moneyText = (TextView) findViewById(R.id.transfer_out_ok_money);
    gatherNameText = (TextView) findViewById(R.id.transfer_out_ok_gather_name_text);
    feeText = (TextView) findViewById(R.id.transfer_out_ok_pound);
    gatherOrgText = (TextView) findViewById(R.id.transfer_out_ok_gather_org_text);
    titleText = (TextView) findViewById(R.id.outer_ok_title);
  }

  public void bindListeners() {
    confirmButton.setOnClickListener(new OuterTransferOKClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.outer_transfer_ok);
    bindViews();
    bindListeners();
    // fillFields runs after bindViews, because it writes into the bound views.
    fillFields();
  }

  public void fillFields() {
    // The extras are read without a null check, so this screen must always be started with extras.
    Bundle extras = this.getIntent().getExtras();
    payAcctText.setText(extras.getString("payCardAcctNb"));
    titleText.setText(extras.getString("okTitle"));
    gatherAcctText.setText(extras.getString("rcvAcct"));
    moneyText.setText(Common.normalizeDecimal(extras.getString("transAmt")));
    gatherNameText.setText(extras.getString("rcvCustNm"));
    feeText.setText(Common.normalizeDecimal(extras.getString("fee")));
    gatherOrgText.setText(extras.getString("rcvOrg"));
  }
}
