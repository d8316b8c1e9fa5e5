/*
 * Collects an outer transfer (pay account, payee account and name, branch, amount and memo) and
 * sends it. Listeners built with this activity open the picker screens and trigger queryBalance,
 * queryStatus, queryRapidFlag and submitTransfer. The picker screens return their choices through
 * onActivityResult, told apart by result code. The static saved fields are shared by every
 * instance; saveFields copies the current inputs into them so they outlive this activity.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LimitListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.TransferInnerRequest;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

public class ActivityOuterTransfer extends ActivityBase {

  LayoutInflater inflater;

  private static final int STATE_INIT = 1;

  /**
   * Also used as a result code: onActivityResult treats it as a branch-only selection.
   */
  public static final int REQUEST_SEARCH = 19;

  /**
   * These statics live for the whole process and are shared by all instances. saveFields writes
   * all of them, and onActivityResult also overwrites savedPayAcct and balanceLabel.
   */
  static String savedPayAcct = "请选择付款账户";
  static String balanceLabel = "进行余额查询";
  static String savedGatherNum = "";
  static String savedGatherName = "";
  static String savedAmount = "";
  static String savedTransferPs = "";
  static String savedOpeOrg = "";

  // 收款人开户行号
  static String savedGatherOrgId = "";

  TextView payNumText;
  TextView remainText;
  TextView transferPsText;
  EditText gatherNumInput;
  EditText gatherNameInput;
  EditText moneyInput;
  TextView recOpeOrgText;

  CheckBox inTimeCheckBox;
  CheckBox autoCheckBox;
  Button nextButton;
  Button gatherButton;

  String payAcctNb;
  String tempValue;
  TableRow numRow;
  TableRow balRow;
  TableRow memoRow;
  RelativeLayout opeOrgRow;

  /**
   * Sent as savePayeeAccount by submitTransfer.
   */
  String isAuto = "1";

  /*********** 开户行号 *************/
  String gatherOrgId2;
  /**
   * Sent as rapidFlag; bindViews forces it to "false" for channel 1.
   */
  String rapidFlagValue = "false";

  Context context = this;

  /**
   * Each listener is paired with one request type: balance, transfer, payee status and rapid flag.
   */
  ProductListener balanceListener = new OuterTransferBalanceListener(this);

  LimitListener transferListener = new OuterTransferQueryListener(this);
  TicketListener statusListener = new OuterTransferStatusListener(this);
  RechargeListener flagListener = new OuterTransferFlagListener(this);

  /**
   * 绑定组件
   */
  public void bindViews() {

    /**** 付款账号 **********/
    payNumText = (TextView) findViewById(R.id.outer_pay_num);
    /** 余额 **************/
    remainText = (TextView) findViewById(R.id.outer_remain);
    /**** 转账附言 **********/
    transferPsText = (TextView) findViewById(R.id.outer_transferPS);

    /*********** 开户行 *************/
    recOpeOrgText = (TextView) findViewById(R.id.outer_rec_opeOrg);

    /**** 收款账号 **********/
    gatherNumInput = (EditText) findViewById(R.id.outer_gather_num);
    /**** 收款人姓名 **********/
    gatherNameInput = (EditText) findViewById(R.id.outer_gather_name);
    /**** 转账金额 **********/
    moneyInput = (EditText) findViewById(R.id.outer_transfer_money);
    Common.attachFocusHandler(moneyInput);
    /*** 立即转账 ****/
    inTimeCheckBox = (CheckBox) findViewById(R.id.check_in_time);
    autoCheckBox = (CheckBox) findViewById(R.id.outer_Auto);
    /*** 下一步 ****/
    nextButton = (Button) findViewById(R.id.outer_confirm_next_button);
    /** 选择收款人 ***/
    gatherButton = (Button) findViewById(R.id.outer_spinner_gather);




    numRow = (TableRow) findViewById(R.id.outer_tablerow_num);
    balRow = (TableRow) findViewById(R.id.outer_tablerow_bal);
    memoRow = (TableRow) findViewById(R.id.outer_tablerow_memo);
    opeOrgRow = (RelativeLayout) findViewById(R.id.outer_tablerow_opeOrg);

    // For channel 1 the immediate-transfer checkbox is hidden and the rapid flag is fixed at
    // "false". The check listener below is attached only after this point.
    if (AppConfig.userInfo.channel == 1) {
      inTimeCheckBox.setSelected(false);
      rapidFlagValue = "false";
      inTimeCheckBox.setVisibility(View.GONE);

    }

    autoCheckBox.setOnCheckedChangeListener(new OuterTransferAutoCheckListener(
        this));

    inTimeCheckBox
        .setOnCheckedChangeListener(new OuterTransferInTimeCheckListener(this));

  }

  public void bindListeners() {
    nextButton.setOnClickListener(new OuterTransferNextClickListener(this));
    gatherButton
        .setOnClickListener(new OuterTransferGatherClickListener(this));
    numRow.setOnClickListener(new OuterTransferNumClickListener(this));
    balRow.setOnClickListener(new OuterTransferBalanceClickListener(this));
    memoRow
        .setOnClickListener(new OuterTransferMemoClickListener(this));
    opeOrgRow.setOnClickListener(new OuterTransferOrgClickListener(this));
  }

  /** 余额查询 */
  final void queryBalance() {
    // The account queried is whatever payNumText currently shows, without any check.
    Common.showLoadingDialogWithListeners(this);
    BalanceRequest request = new BalanceRequest();
    request.account =payNumText.getText().toString();
    request.queryPassword = "";
    RequestManager.getInstance().sendRequest(request, this.balanceListener);
  }

  /***
   * 保存当前界面输入.
   **/

  public void saveFields() {
    savedPayAcct = payNumText.getText().toString();
    savedTransferPs = transferPsText.getText().toString();
    balanceLabel = remainText.getText().toString();
    savedGatherName = gatherNameInput.getText().toString();
    savedAmount = moneyInput.getText().toString();
    savedGatherNum = gatherNumInput.getText().toString();
    savedOpeOrg = recOpeOrgText.getText().toString();
    // gatherOrgId2 is null until a payee or a branch has been chosen, and then null is saved.
    savedGatherOrgId = gatherOrgId2;
  }

  /**
   * 开始转账
   */
  final void submitTransfer() {

    Common.showLoadingDialogWithListeners(this);

    // The input is parsed with Double.valueOf, so empty or non-numeric text throws before any
    // request is built; "100" becomes 100.0, then the string "100.0", and only that string is
    // passed to formatMoneyFour.
    String amt = Common.formatMoneyFour(Double.valueOf(
        moneyInput.getText().toString()).toString());
    Common.logDebug("amt = " + Double.valueOf(moneyInput.getText().toString()));

    TransferInnerRequest transfer = new TransferInnerRequest();

    // 付款方账号
    transfer.payerAccount = payNumText.getText().toString();

    // 收款方账号
    transfer.payeeAccount = gatherNumInput.getText().toString();

    // 收款方户名
    transfer.payeeName = gatherNameInput.getText().toString();

    // 交易货币类型
    transfer.currencyType = "CNY";

    // 交易金额
    transfer.transferAmount = amt;

    // 附言
    transfer.addMessage = transferPsText.getText().toString();

    // 是否保存收款账户
    transfer.savePayeeAccount = isAuto;

    // 接收服务
    transfer.receivingService = gatherOrgId2;

    // 开户行名称
    transfer.openBranchName = recOpeOrgText.getText().toString();

    // 立即转账
    transfer.rapidFlag = rapidFlagValue;
    Common.logDebug("isRapid = " + rapidFlagValue);

    // For member code "6400" a rolling counter from 1 to 99 is kept in SessionStore: a stored "5"
    // gives "6", a stored "99" gives 100, which wraps to 1, and no stored value gives "1". The new
    // value is saved before the request is sent, so every submit advances it whatever the outcome.
    // All other codes send an empty tranNumber.
    if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
      String num = SessionStore.getInstance().loadSms(this);
      if (!Common.isEmpty(num)) {
        int tempNum = Integer.parseInt(num) + 1;
        if (tempNum > 99) {
          tempNum = 1;
        }
        transfer.tranNumber = tempNum + "";
      } else { // 第一次默认为1，后面递增1～99循环
        transfer.tranNumber = "1";
      }
      SessionStore.getInstance().saveSms(this, transfer.tranNumber);
    } else {
      transfer.tranNumber = "";
    }

    RequestManager.getInstance().sendRequest(transfer, this.transferListener);
  }

  /**
   * 检查收款账号可否转入
   */

  public final void queryStatus() {
    // The payee check sets only accountType "2" and no account; statusListener handles the reply.
    Common.showLoadingDialogWithListeners(context);
    RequestCheckPayee request = new RequestCheckPayee();
    request.accountType = "2";
    RequestManager.getInstance().sendRequest(request, this.statusListener);
  }

  public final void queryRapidFlag() {
    Common.showLoadingDialogWithListeners(context);
    // The rapid-flag query sends an AccountListRequest with filter "true"; flagListener handles
    // the reply.
    AccountListRequest request = new AccountListRequest();
    request.filter = "true";
    RequestManager.getInstance().sendRequest(request, this.flagListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.outer_first);
    this.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    // The views must be bound before bindListeners, which attaches handlers to them.
    bindViews();
    bindListeners();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 11 is passed up and this screen closes as well.
    if (resultCode == 11) {
      this.setResult(resultCode);
      this.finish();
    } else if (resultCode == 1333) {
      // Result code 1333 carries the chosen pay account under "search_acct". The old account is
      // kept in savedPayAcct before it is replaced. If the two differ, for example "A" replaced by
      // "B", the balance text goes back to the prompt so that no balance from another account is
      // shown.
      if (null != data) {
        Bundle extras = data.getExtras();
        if (null != extras) {
          savedPayAcct = payNumText.getText().toString();
          payNumText.setText(extras.getString("search_acct"));
          if (!savedPayAcct.equals(extras.getString("search_acct"))) {
            payNumText.setTextColor(android.graphics.Color.BLACK);
            balanceLabel = "进行余额查询";
            remainText.setTextColor(-3158065);
            remainText.setText(ActivityOuterTransfer.balanceLabel);
          }
        }
      }
    } else if (resultCode == ActivityOuterGather.REQUEST_GATHER) {
      // A chosen saved payee fills the account number, the name and the branch name, and updates
      // gatherOrgId2, which submitTransfer sends as receivingService.
      if (null != data) {
        Bundle extras = data.getExtras();
        if (null != extras) {
          recOpeOrgText.setTextColor(android.graphics.Color.BLACK);
          gatherNumInput.setText(extras.getString("outer_gather_num"));
          // 保存临时信息
          gatherOrgId2 = extras.getString("outer_gather_orgid");
          gatherNameInput.setText(extras.getString("outer_gather_nm"));
          recOpeOrgText.setText(extras.getString("outer_gather_org"));

        }
      }
    } else if (resultCode == ActivityPSList.RESULT_PS) {
      // The memo text comes from ActivityPSList under the key "hand_work_PS".
      if (null != data) {
        Bundle extras = data.getExtras();
        if (null != extras) {
          transferPsText.setTextColor(android.graphics.Color.BLACK);
          transferPsText.setText(extras.getString("hand_work_PS"));
        }
      }
    } else if (resultCode == REQUEST_SEARCH) {
      // Choosing a branch alone replaces the branch name and gatherOrgId2 but leaves the payee
      // account and name as they were.
      if (data != null) {
        Bundle extras = data.getExtras();
        if (null != extras) {
          recOpeOrgText.setTextColor(android.graphics.Color.BLACK);
          recOpeOrgText.setText(extras.getString("outer_gather_org"));
          gatherOrgId2 = extras.getString("outer_gather_orgid");
          System.out.println("OuterTransfer = "+gatherOrgId2);
        }
      }
    }
  }
}
