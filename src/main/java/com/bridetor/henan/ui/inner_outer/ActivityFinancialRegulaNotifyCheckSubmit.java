/*
 * Final step of the notification or fixed-deposit withdrawal: it shows the summary and sends the
 * request once the trade password is entered. fillFromIntent reads the Bundle built by the
 * previous screen's submitForm into fields and shows the amounts formatted with "元".
 * submitWithPassword builds a name/value array from those fields plus the hashed password and
 * sends it as a RawRequest. RegularNotifySubmitCallback handles the response. For members with
 * isSpecialMember set, the title changes and the period row is hidden, as on the previous screen.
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

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityFinancialRegulaNotifyCheckSubmit extends ActivityBase {
    private static final int CODE_SUBMIT = 1;
    private static final int CODE_RETRY = 2;
	private static final int CODE_CANCEL = 3;
       /** 上下文 */
    Context appContext = this;
    /** 确定按钮 */
    private Button confirmButton;
    /** 转账的回调函数 */
    LoginListener submitCallback = new RegularNotifySubmitCallback(this);
    /** 标题 */
    private TextView titleView;
    /** 余额 */
    TextView balanceView;
    /** 转账金额 */
    TextView transferAmtView;
    /** 定期转活期 */
    TextView periodView;

    /** 起息日 */
    TextView startDateView;
    /** 备注 */
    TextView remarkView;
    /** 信息 */
    String noticeAcct;
    String amount;
    String limitTimes;
    String startDate;
    String endDate;
    String subAcct;
    /** <pre>转账金额<br>
     * 通知标志<br>
     * 备注<br>
     *  */
    String transAmt,  noticeFlag,  memo;
    /**
     * noticeNum is an empty string when SMS notice was turned off on the previous screen.
     */
    String noticeNum;
    EditText passwordEdit;
    /**************************** 绑定View **********************************/
    public void bindViews() {
        // 按钮
        confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
        // 余额
        balanceView = (TextView) findViewById(R.id.child_msg_yuer);
        // 转账金额
        transferAmtView = (TextView) findViewById(R.id.inner_transfer_money);
        // 定期转活期
        periodView = (TextView) findViewById(R.id.child_msg_period);
        // 起息日
        startDateView = (TextView) findViewById(R.id.child_msg_start);
   
        // 备注
        remarkView = (TextView) findViewById(R.id.inner_save_beizhu);
       
        // 密码框
        passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
        // This hides the same period row as the input screen, so both screens stay consistent for
        // members with isSpecialMember set.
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
    /**
     * All values except the password come from fields set in fillFromIntent, so fillFromIntent
     * must have run; transAmt is the four-decimal string made by the previous screen.
     */
    public final void submitWithPassword(final String password) {
        // 组装提交参数
        String[][] nameAndValues = {
            { "serviceType", "MBS3000230" },
            {"noticeAcct", noticeAcct},
            {"transAmt", transAmt},
            {"subAcct", subAcct},
            {"memo", memo},
            {"payPwd", Common.sha1Hex(password)},
            {"currencyTyp", "CNY"},
            {"noticeFlg", noticeFlag},
            {"noticeNb",  noticeNum}
        };
        Common.showLoadingDialogWithListeners(appContext);
        RawRequest req = new RawRequest(nameAndValues);
        // This static timeout mode stays in force for every later request, not only this one.
        RequestManager.timeoutMode = 1;
        RequestManager.getInstance().sendRequest(req, submitCallback);
    }
    /***************************** 绑定缺省监听按钮事件 *********************************/
    public void bindListeners() {
        // The confirm button's listener gets this activity so it can reach the password field and
        // its methods.
        confirmButton.setOnClickListener(new RegularNotifySubmitClickListener(this));
    }

    /******************************** 填充View *********************************/
    @SuppressWarnings("boxing")
    public void fillFromIntent() {
        Intent i = getIntent();

        Bundle b = i.getExtras();
        if (b != null) {

            // 各种不知道用不用
            noticeAcct = b.getString("noticeAcct");
            transAmt= b.getString("transAmt");
            amount = b.getString("Amt");
            limitTimes = b.getString("accountLimitTimes");
            startDate = b.getString("accountStartDates");
           
            endDate = b.getString("accountEndDates");
            periodView.setText(limitTimes);
            startDateView.setText(Common.toDashDate(startDate));
          // formatMoneyTwo formats the raw strings only for display, while submitWithPassword
          // sends transAmt unchanged.
          balanceView.setText(Common.formatMoneyTwo(amount)+"元");
          transferAmtView.setText(Common.formatMoneyTwo(transAmt)+"元");
            subAcct = b.getString("acctSub");
            noticeFlag = b.getString("noticeFlg");
            memo = b.getString("memo");
            remarkView.setText(memo);
            noticeNum =b.getString("noticeNb");
        } else {
            // Without extras, the amount view shows the raw amount field; saveState keeps nothing,
            // so after recreation that field holds nothing from before.
            transferAmtView.setText(amount);
        }
    }

    /************************************ 保存状态 *********************************/
    public void saveState() {

    }

    /************************* 重写:onCreate相关 **********************************/
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_regular_notify_submit_confirm);
        bindViews();
        bindListeners();
        // fillFromIntent must run after bindViews because it writes into the bound views.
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
        // Result code 11 is passed up and this screen finishes, so the earlier screens close in
        // turn.
        if (resultCode == 11) {
            setResult(11);
            finish();
        } 
    }

}
