/*
 * Shows the confirmation screen for an outer transfer and sends it on. readExtras fills the
 * read-only fields from the launching intent's extras and keeps the memo, the save flag, the
 * receiving service and the sequence number in fields. Two requests can leave this screen.
 * confirmPayment rebuilds a TransferInnerRequest from the displayed text and hands the response to
 * transferListener. submitTransfer sends a BankRemitRequest carrying the stored sequence number,
 * the SMS code and the processed pay password to smsListener. onCreate must bind the views before
 * readExtras runs, because readExtras writes into them.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LimitListener;
import com.bridetor.henan.model.response.ScheduleListener;
import com.bridetor.henan.message.request.BankRemitRequest;
import com.bridetor.henan.message.request.TransferInnerRequest;
import com.bridetor.henan.util.Common;

/**
 * 外部转账确认页面
 */
public class ActivityOuterConfirm extends ActivityBase {

  private static final int STEP_SMS = 1;
  private static final int STEP_CONFIRM = 2;
  private static final int STEP_DONE = 3;

  private Button confirmButton;

  EditText passInput;
  EditText passwordInput;

  CheckBox smsCheckBox;

  RelativeLayout mobileRelate;
  EditText mobileInput;

  View smsIdView;
  RelativeLayout smsIdRelate;
  TextView smsIdText;

  TextView payAcctText;
  TextView recAcctText;
  TextView recNameText;
  TextView recOrgText;
  TextView amountText;
  TextView feeText;

  /**
   * Chooses what submitTransfer sends as payerPhoneNumber: the text of mobileInput when true, an
   * empty string when false; the field starts false.
   */
  boolean smsEnabled;
  /**
   * Read from the "seqNb" extra and copied into BankRemitRequest.seqNumber; it stays null when the
   * activity was started without extras.
   */
  String seqNb;
  String memo;
  private String isSavePyeAcct;
  String rcvAcctSvcr;

  Context context = this;

  /**
   * Both listeners are built when the activity is constructed and hold this instance, so each
   * response is delivered back to this screen.
   */
  ScheduleListener smsListener = new OuterConfirmSmsListener(this);
  LimitListener transferListener = new OuterConfirmResultListener(this);

  /**
   * 绑定组件
   */

  public void bindViews() {
    // 确认按钮
    confirmButton = (Button) findViewById(R.id.outer_confirm_ok);
    // 输入支付密码
    passInput = (EditText) findViewById(R.id.outer_msg_pass);
    // 付款账号
    payAcctText = (TextView) findViewById(R.id.outer_msg_payacct);
    // 收款账号
    recAcctText = (TextView) findViewById(R.id.outer_msg_recacct);
    // 收款人姓名
    recNameText = (TextView) findViewById(R.id.outer_msg_recnm);
    // 开户行
    recOrgText = (TextView) findViewById(R.id.outer_msg_recorg);
    // 转账金额
    amountText = (TextView) findViewById(R.id.outer_msg_transamt);
    // 手续费
    feeText = (TextView) findViewById(R.id.outer_msg_fee);
    // 输入短信验证码
    passwordInput = (EditText) findViewById(R.id.outer_msg_yanzheng);
    // 启用短信

    smsCheckBox = (CheckBox) findViewById(R.id.inner_sms);

    mobileRelate = (RelativeLayout) findViewById(R.id.mobile_relate);

    mobileInput = (EditText) findViewById(R.id.inner_msg_mobile);

    ((LinearLayout) findViewById(R.id.noticeshou)).setVisibility(View.VISIBLE);

  }

  /** 提交转账 */
  final void submitTransfer(String payPass) {

    Common.showProgressDialog(this);

    BankRemitRequest transfer = new BankRemitRequest();
    transfer.seqNumber = this.seqNb;

    transfer.checkCode = passwordInput.getText().toString();  //短信验证码
    // payPass comes from the caller rather than from passInput, and it is passed through
    // Common.sha1Hex before it is placed in the request.
    transfer.payPassword = Common.sha1Hex(payPass);     //支付密码
    transfer.payerPhoneNumber = this.smsEnabled ? mobileInput.getText().toString() : ""; //短信通知手机号

    RequestManager.getInstance().sendRequest(transfer, this.smsListener);

  }

  public void bindListeners() {
    smsCheckBox.setOnCheckedChangeListener(new OuterConfirmCheckListener(
        this));
    confirmButton.setOnClickListener(new OuterConfirmClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.outer_confirm);
    // bindViews must run before readExtras, or the setText calls there would hit null views;
    // listeners are attached last, once the fields hold their data.
    bindViews();
    readExtras();
    bindListeners();
  }

  /**
   * 界面初始化
   */
  public void readExtras() {
    Intent intent = this.getIntent();
    Bundle extras = intent.getExtras();

    // When extras are null every field keeps its layout text and seqNb, memo, isSavePyeAcct and
    // rcvAcctSvcr stay null. The amount is parsed with Double.valueOf before formatting, so a
    // missing or non-numeric "transAmt" throws here; for example "1234.5" becomes 1234.5, then the
    // string "1234.5", then formatMoneyTwo output followed by "元".
    if (null != extras) {
      // 付款账号
      payAcctText.setText(extras.getString("payCardAcctNb"));
      // 收款账号
      recAcctText.setText(extras.getString("rcvAcct"));
      // 收款人姓名
      recNameText.setText(extras.getString("rcvCustNm"));
      // 转账金额
      amountText.setText(Common.formatMoneyTwo(Double.valueOf(
          extras.getString("transAmt")).toString()) + "元");
      Common.logDebug("transAmt = " + extras.getString("transAmt"));
      Common.logDebug("getFormat = "
          + Common.formatMoneyTwo(extras.getString("transAmt")));
      recOrgText.setText(extras.getString("orgNm"));
      memo = extras.getString("memo");
      isSavePyeAcct = extras.getString("isSavePyeAcct");
      rcvAcctSvcr = extras.getString("rcvAcctSvcr");
      feeText.setText(Common.formatMoneyTwo(extras.getString("fee")) + "元");
      // 交易流水号
      seqNb = extras.getString("seqNb");
    }

    // Only for member code "6400" are the SMS id views looked up and shown, filled from the
    // "smsid" extra; for other codes those three fields stay null.
    if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
      smsIdView = (View) findViewById(R.id.smsid_view);
      smsIdRelate = (RelativeLayout) findViewById(R.id.smsid_relate);
      smsIdText = (TextView) findViewById(R.id.inner_msg_id);
      smsIdView.setVisibility(View.VISIBLE);
      smsIdRelate.setVisibility(View.VISIBLE);
      smsIdText.setText(extras.getString("smsid"));
    }

  }

  /***
   * 获取转账所需参数
   **/
  final void confirmPayment() {

    Common.showLoadingDialogWithListeners(this);

    // amt is the amount as displayed by readExtras, with "元" as its last character; for example
    // "1,234.50元" loses its last character and then its commas, giving "1234.50".
    String amt = amountText.getText().toString();

    TransferInnerRequest transfer = new TransferInnerRequest();
    // 付款方账户，付款方账号
    transfer.payerAccount = payAcctText.getText().toString();
    // 收款方账户，收款方账号
    transfer.payeeAccount = recAcctText.getText().toString();
    // 收款方户名
    transfer.payeeName = recNameText.getText().toString();
    // 交易货币类型 默认CNY
    transfer.currencyType = "CNY";
    // 转账金额，去掉末尾的单位和千分位逗号
    transfer.transferAmount = amt.substring(0, amt.length() - 1).replace(",",
        "");
    // 附言
    transfer.addMessage = memo;

    // 是否保存收款账户
    transfer.savePayeeAccount = isSavePyeAcct;

    // 接收服务
    transfer.receivingService = rcvAcctSvcr;

    // 开户行名称
    transfer.openBranchName = recOrgText.getText().toString();

    // The amount, accounts, name and branch are taken back from the displayed text views, while
    // the memo, save flag and receiving service come from the stored extras.
    RequestManager.getInstance().sendRequest(transfer, this.transferListener);  // 此处再发一个请求

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes 11 and 16 from a child screen are passed up with setResult and close this
    // screen as well, so the code travels back through the chain of activities; any other code
    // leaves the screen open.
    if (resultCode == 11) {
      setResult(11);
      finish();
    } else if (resultCode == 16) {
      setResult(16);
      finish();
    }
  }
}
