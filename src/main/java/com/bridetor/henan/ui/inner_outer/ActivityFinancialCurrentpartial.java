/*
 * Collects the inputs for a transfer between two current accounts and hands them to the
 * confirmation screen. onCreate binds the views and then the row and button listeners, which need
 * those views. queryBalance and requestAccountInfo send requests whose responses go to the
 * callback objects held in fields. goToCheck packs the entered values into a Bundle and starts the
 * check activity for a result. onActivityResult fills in the account chosen on the search screen,
 * and result code 11 closes the whole chain. Static fields keep the paying account, balance label
 * and amount for the life of the process, so a new instance can restore them.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 活期转活期(随心转)
 */
public class ActivityFinancialCurrentpartial extends ActivityBase {
    // 初始化付款账户
    static String payAcctNum = "请选择付款账户";
    // 初始化转账余额
    static String balanceQueryLabel = "进行余额查询";
    /**
     * These are class-level statics, so every instance of this screen shares them and they outlive
     * the activity until the process ends; only some of them are written in this class.
     */
    static String savedInnerAcct = "";
    static String savedPartialNum = "";
    static String savedTransferAmt = "";
    static String savedNotes = "";
    /**
     * saveState sets this to true; it is never reset to false in this class.
     */
    static boolean hasSavedState = false;
    
    String innerAcct;
    /** 选择的是收款账户(否则为付款账户) */
    boolean pickingInAcct;
    /**
     * pickingInAcct (above) is read by onActivityResult to decide whether a 1333 result fills the
     * receiving account or the paying account.
     */
    String pendingRemark;

    private LayoutInflater inflater;

    LinearLayout containerLayout;
    // 查询
    Spinner acctSpinner;
    /** 付款账户的tableRow */
    TableRow numRow;
    /** 收款账户的tableRow */
    TableRow numOutRow;
    /** 转账余额的tableRow */
    TableRow balRow;
    /** 确定按钮,进入下一层 */
    private Button confirmButton;
    /** 付款账户 */
    TextView payNumView;
    /** 收款账户 */
    TextView partialNumView;
    /** 转账余额 */
    TextView balanceView;
    /** 转账金额的TextView */
    TextView transferMoneyView;
    /** 备注 */
    TextView remarkView;
    LinearLayout outerLayout;
    /** 上下文 */
    Context appContext = this;
    /** 余额的回调函数 */
    ProductListener queryCallback = new BalanceQueryCallback(this);
    /** 行内搜索回调 */
    RechargeListener transferCallback = new InnerSearchResultCallback(this);


    /** 调用余额查询 */
    final void queryBalance() {
        // The loading dialog is shown first, so it is up while the request runs;
        // BalanceQueryCallback receives the response.
        Common.showLoadingDialogWithListeners(this);
        BalanceRequest req = new  BalanceRequest();
        // The account queried is whatever the paying-account view currently shows, which may still
        // be the default prompt text if none has been chosen.
        req.account = payNumView.getText().toString();
        // The query password is sent as an empty string.
        req.queryPassword = "";
        RequestManager.getInstance().sendRequest(req, queryCallback);
    }

    /**
     * Builds the hand-off to ActivityFinancialCurrentpartialCheck; the Bundle keys must match the
     * ones that activity reads in its fillFromIntent.
     */
    public void goToCheck() {
        String payNum = payNumView.getText().toString();
        String partialNum = partialNumView.getText().toString();
        String transAmt = transferMoneyView.getText().toString();
        String remark = remarkView.getText().toString();
        Bundle b = new Bundle();

        b.putString("payCardAcctNb", payNum);
        b.putString("inneracct", partialNum);
        // The amount text is passed as typed; the check screen parses it with Double.valueOf, so
        // it must be a valid number there.
        b.putString("transAmt", transAmt);
        if (remark == null) {
            remark = "";
        }
        b.putString("beizhu", remark);
        
        Intent i = new Intent();
        i.setClass(appContext, ActivityFinancialCurrentpartialCheck.class);
        i.putExtras(b);
        // Request code 1234 is not inspected on return; onActivityResult only looks at the result
        // code.
        startActivityForResult(i, 1234);
    }

    /**
     * 初始化附加View
     */
    public void fillFromIntent() {
        // With extras present, only the balance label and the amount are restored, and the label
        // only when it is no longer the default query prompt. Without extras, the paying account
        // is also restored from the static fields.
        Intent i = getIntent();
        Bundle b = i.getExtras();
       

        if (b != null) {
            if (!balanceQueryLabel.equals("进行余额查询")) {
                balanceView.setText(balanceQueryLabel);
            }
            transferMoneyView.setText(savedTransferAmt);
        } else {
            payNumView.setText(payAcctNum);
            balanceView.setText(balanceQueryLabel);
            transferMoneyView.setText(savedTransferAmt);
        }

    }

    /**
     * 进行状态保存
     * 
     */
    public void saveState() {
    	 // Copies the current view texts into the shared static fields so a later instance can
    	 // restore them through fillFromIntent.
    	 payAcctNum = payNumView.getText().toString(); 
         balanceQueryLabel = balanceView.getText().toString(); 
         
         savedTransferAmt = transferMoneyView.getText().toString(); 
         hasSavedState = true;
    }

    /***
     * 绑定监听事件
     */
    public void bindListeners() {
        // bindViews must run first: every view referenced here is assigned there, and a listener
        // set on a null view would throw.
        confirmButton.setOnClickListener(new TransferAmountClickListener(this));
        balRow.setOnClickListener(new TransferAccountHintListener(this));
        
        numRow.setOnClickListener(new OutAccountFillListener(this));
        
        numOutRow.setOnClickListener(new InAccountFillListener(this));
       
    }

    /** 查询账户列表 */
     public final void  requestAccountInfo() {
         // Fetches the account list; InnerSearchResultCallback handles the response.
         Common.showLoadingDialogWithListeners(appContext);
                     
          AccountListRequest req = new AccountListRequest();
          req.filter = "true";
          RequestManager.getInstance().sendRequest(req, transferCallback);
        }
    /**
     * 绑定View
     */
    public void bindViews() {
        // 获得三个tableRow
        numRow = (TableRow) findViewById(R.id.tablerow_num);
        // The three rows are the click targets that bindListeners attaches to: paying account,
        // receiving account and balance.
        numOutRow = (TableRow) findViewById(R.id.tablerow_num_out);
        balRow = (TableRow) findViewById(R.id.tablerow_bal);
        // 获得付款账户和收款账户
        payNumView = (TextView) findViewById(R.id.inner_pay_num);
        partialNumView = (TextView) findViewById(R.id.inner_partial_num);
        balanceView = (TextView) findViewById(R.id.inner_remain);
        // 获得转账金额
        
        transferMoneyView = (TextView) findViewById(R.id.inner_transfer_money);
        // 确定按钮
        confirmButton = (Button) findViewById(R.id.inner_confirm_next_button);
        // 备注
        remarkView = (TextView) findViewById(R.id.inner_save_beizhu);
        
    }

    /**
     * 处理onActivityResult请求
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 means a later screen finished the flow. Passing 11 back up and finishing
        // closes every screen in the chain in turn.
        if (resultCode == 11) {
            setResult(11);
            finish();
        } else if (resultCode == 1333 && pickingInAcct) {
            // A 1333 result while picking the receiving account writes the selected account
            // ("search_acct") into the receiving-account view.
            partialNumView.setText(data.getExtras().getString("search_acct"));
        } else if (resultCode == 1333) {
           
            Bundle b = data.getExtras();
            if (b != null) {
               
                // The old paying account is stored in the static field before the view is
                // overwritten, so the comparison below can tell whether the account changed.
                payAcctNum = payNumView.getText().toString();
                payNumView.setText( b.getString("search_acct"));
                // Example: the view showed account A and B is picked, so the balance reverts to
                // the grey default prompt because A's balance no longer applies. Picking A again
                // keeps the shown balance.
                if(!payAcctNum.equals(b.getString("search_acct"))){
                	payNumView.setTextColor(Color.BLACK);
                	// 初始化转账余额
                	balanceQueryLabel = "进行余额查询";
                	// 0xffcfcfcf is an opaque light grey in Android ARGB form; it marks the
                	// balance label as not yet queried.
                	balanceView.setTextColor(0xffcfcfcf);
            		
            		balanceView.setText(balanceQueryLabel);
                }
            
            } 
        } 
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_current_partial);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The order matters: views are bound before bindListeners uses them.
        bindViews();
        bindListeners();
    }

}
