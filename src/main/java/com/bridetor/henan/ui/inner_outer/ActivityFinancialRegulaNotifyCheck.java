/*
 * Input step of a notification or fixed-deposit withdrawal. It shows the account details received
 * in the intent extras and collects the amount, the SMS notice option and a remark. onCreate binds
 * the views, the toggle listeners and the confirm listener, then fills the views from the extras
 * into fields. submitForm repackages those fields together with the user's input and starts
 * ActivityFinancialRegulaNotifyCheckSubmit, which sends the request. For members with
 * isSpecialMember set, the title changes and the period row is hidden. Result code 11 from the
 * submit screen closes this one as well.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityFinancialRegulaNotifyCheck extends ActivityBase {
    private static final int CODE_SUBMIT = 1;
    private static final int CODE_RETRY = 2;
	private static final int CODE_CANCEL = 3;
       /** 上下文 */
    Context appContext = this;
    /** 确定按钮 */
    private Button confirmButton;
    /** 转账的回调函数 */
    LoginListener submitCallback = new NotifyCheckCallback(this);
    /** 标题 */
    private TextView titleView;
    /** 余额 */
    TextView balanceView;
    /** 转账金额EditText */
    EditText transferAmtEdit;
    /** 定期转活期 */
    TextView periodView;
    ToggleButton periodToggle;
    /** 起息日 */
    TextView startDateView;
    /** 手机短信 */
    ToggleButton notifyToggle;
    EditText notifyNumEdit;
    View notifyView;
    RelativeLayout notifyNumLayout;
    /** 备注 */
    EditText remarkEdit;
    /** 信息 */
    String noticeAcct;
    /**
     * These fields hold the values read from the extras in fillFromIntent; submitForm forwards
     * them, so fillFromIntent must run first.
     */
    String amount;
    String availableAmount;
    String limitTimes;
    String startDate;
    String endDate;
    String subAcct;
    
    /**************************** 绑定View **********************************/
    public void bindViews() {
        // 按钮
        confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
        // 余额
        balanceView = (TextView) findViewById(R.id.child_msg_yuer);
        // 转账金额
        transferAmtEdit = (EditText) findViewById(R.id.inner_transfer_money);
        // 定期转活期
        periodView = (TextView) findViewById(R.id.child_msg_period);
        periodToggle = (ToggleButton) findViewById(R.id.child_msg_toggle);
        // 起息日
        startDateView = (TextView) findViewById(R.id.child_msg_start);
        // 手机短信
        notifyToggle = (ToggleButton) findViewById(R.id.child_msg_notifytoggle);
        notifyNumEdit = (EditText) findViewById(R.id.inner_transfer_notifynum);
        notifyView = findViewById(R.id.notyfyview);
        notifyNumLayout = (RelativeLayout) findViewById(R.id.notyfynum);
        
        // The toggle listeners are attached here, not in bindListeners, right after the views they
        // control are looked up.
        notifyToggle.setOnCheckedChangeListener(new NotifyToggleChangeListener(this));
        periodToggle.setOnCheckedChangeListener(new PeriodToggleChangeListener(this));
       
        // 备注
        remarkEdit = (EditText) findViewById(R.id.inner_save_beizhu);
        // For members with isSpecialMember set, both the separator view and the layout of the
        // period row are hidden, so that row no longer shows.
        if(AppConfig.userInfo.isSpecialMember){
            //text  mtitle 
            TextView m = (TextView)findViewById(R.id.mtitle);
            m.setText("周周乐转活期");
            // 定期转活期 
            View periodNotifyView = findViewById(R.id.child_msg_period_view);
            RelativeLayout periodNotifyLayout = (RelativeLayout) findViewById(R.id.child_msg_period_layout);
            periodNotifyView.setVisibility(View.GONE);
            periodNotifyLayout.setVisibility(View.GONE);
  
          
        }
    }

    /***************************** 绑定缺省监听按钮事件 *********************************/
    public void bindListeners() {
        confirmButton.setOnClickListener(new NotifyCheckClickListener(this));
    }

    /******************************** 填充View *********************************/
    @SuppressWarnings("boxing")
    public void fillFromIntent() {
        Intent i = getIntent();

        Bundle b = i.getExtras();
        if (b != null) {

            // 各种不知道用不用
            noticeAcct = b.getString("mAcctNum");
            amount = b.getString("accountMoneys");
            availableAmount = b.getString("accountAvlMoneys");
            limitTimes = b.getString("accountLimitTimes");
            startDate = b.getString("accountStartDates");
            endDate = b.getString("accountEndDates");
            periodView.setText(limitTimes);
            // The start date is shown through Common.toDashDate, but the raw startDate string is
            // what gets forwarded.
            startDateView.setText(Common.toDashDate(startDate));
          // The balance is formatted and gets "元" appended; the raw amount string is what gets
          // forwarded as "Amt".
          balanceView.setText(Common.formatMoneyTwo(amount)+"元");
        
            subAcct = b.getString("acctSub");
        } else {
            // Without extras, amount is whatever this instance already holds; saveState stores
            // nothing, so that value is not carried across recreation.
            transferAmtEdit.setText(amount);
        }
    }

    /************************************ 保存状态 *********************************/
    public void saveState() {

    }

    /************************* 重写:onCreate相关 **********************************/
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_regular_notify_confirm);
        bindViews();
        bindListeners();
        // fillFromIntent writes into views, so it must follow bindViews.
        fillFromIntent();
    }

    /********************* 进行状态保存 *************************/
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
    }

    /********************* 处理onActivityResult请求 *************************/
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from the submit screen is passed on so the whole flow closes.
        if (resultCode == 11) {
            setResult(11);
            finish();
        } 
    }
    /** 进入输入密码界面 */
    public final void submitForm() {
        Bundle b = new Bundle();
        b.putString("noticeAcct", noticeAcct);
        b.putString("Amt", amount);
        b.putString("accountLimitTimes", limitTimes);
        b.putString("accountStartDates", startDate);
        b.putString("accountEndDates", endDate);
        
        // The typed amount goes through Double.valueOf (it throws on empty or non-numeric input)
        // and then Common.formatMoneyFour. Example: "100" becomes the Double string "100.0" before
        // it is formatted.
        b.putString("transAmt", Common.formatMoneyFour(Double.valueOf(transferAmtEdit.getText().toString()).toString()));
        b.putString("acctSub", subAcct);
        // The flag is "1" when SMS notice is on and "0" when it is off, and the number is sent
        // only when it is on; otherwise it is an empty string.
        b.putString("noticeFlg", notifyToggle.isChecked()?"1":"0");
        b.putString("memo", remarkEdit.getText().toString());
        b.putString("noticeNb", notifyToggle.isChecked()?notifyNumEdit.getText().toString():"");
        Intent i = new Intent(appContext, ActivityFinancialRegulaNotifyCheckSubmit.class);
        i.putExtras(b);
        // The keys in this Bundle must match those read by the submit screen's fillFromIntent.
        startActivityForResult(i, 1234);
    }

}
