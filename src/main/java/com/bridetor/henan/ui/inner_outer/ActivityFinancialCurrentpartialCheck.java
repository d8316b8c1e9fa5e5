/*
 * Confirmation step of the current-to-current transfer: it shows the values received from the
 * input screen and starts the transfer at once. onCreate binds views, fills them from the intent
 * extras and then calls submitTransfer, which sends the transfer request to SmsCodeCallback.
 * submitWithPassword sends the final confirmation using pendingToken, the SMS code and the hashed
 * trade password; TransferResultCallback handles the answer. Result code 11 from a later screen is
 * passed up so the whole chain closes.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 行内汇款确认界面
 */
public class ActivityFinancialCurrentpartialCheck extends ActivityBase {
    private static final int CODE_SUBMIT = 1;
    private static final int CODE_RETRY = 2;
    private static final int CODE_CANCEL = 3;

	/** 确定按钮 */
	private Button confirmButton;
	/** 上下文 */
	Context appContext = this;
	/** 转账的回调函数 */
	NoticeListener submitCallback = new TransferResultCallback(this);
	/** 行内转账用的回调 */
	QuotaListener payCallback = new SmsCodeCallback(this);
	/** 付款账户 */
	TextView payAcctView;
	/** 收款账户 */
	TextView innerAcctView;
	/** 转账金额 */
	TextView transAmtView;
	/** 备注 */
	TextView remarkView;
	/** 交易密码 */
	EditText passwordEdit;
	/** 短信验证码 */
	EditText smsCodeEdit;
	/** 保存状态 */
	String savedPayAcct;
	String savedInnerAcct;
	String savedAmount;
	String savedAmountText;
	String remarkText;
	String pendingToken;

	/**
	 * 绑定View
	 */
	public void bindViews() {
		// 确定
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);

		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);

		transAmtView = (TextView) findViewById(R.id.inner_msg_transamt);

		remarkView = (TextView) findViewById(R.id.inner_beizhu);
		
		passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
		smsCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		
        innerAcctView = (TextView) findViewById(R.id.inner_acct);
	}

	/**
	 * 使用交易密码提交转账
	 */
	public final void submitWithPassword(final String password) {
		// 弹出等待
		Common.showProgressDialog(appContext);
		
		// 构建转账请求
		TransferConfirmRequest request = new TransferConfirmRequest(true);
		// pendingToken is never assigned in this class; it has to be set before this call so the
		// confirmation matches the earlier transfer request.
		request.seqNumber = pendingToken;
		request.checkCode = smsCodeEdit.getText().toString();
		// Only a SHA-1 hex digest of the password goes into the request, never the plain text.
		request.payPassword = Common.sha1Hex(password);
		request.payerPhoneNumber = "";
		
		// 修改超时时间
		RequestManager.timeoutMode = 1;
		
		// timeoutMode is a static on RequestManager, so the mode set just above also applies to
		// any request sent after this one.
		RequestManager.getInstance().sendRequest(request, submitCallback);
	}

	/**
	 * 绑定缺省监听按钮事件
	 */
	public void bindListeners() {
		// The click listener gets this activity so it can read the password field and call back
		// into it.
		confirmButton.setOnClickListener(new TradePasswordClickListener(this));
		
	}

	/**
	 * 填充
	 */
	public void fillFromIntent() {
		Intent i = getIntent();
		Bundle b = i.getExtras();
		if (b != null) {
		    payAcctView.setText(b.getString("payCardAcctNb"));
	        // Double.valueOf parses the raw amount and throws if it is empty or not numeric. The
	        // formatted value gets "元" appended, which submitTransfer later strips off again.
	        transAmtView.setText(Common.formatMoneyTwo(Double.valueOf(b.getString("transAmt")).toString())+"元");
	      
	        Common.logDebug("transAmt = "+ b.getString("transAmt"));
	        Common.logDebug("getFormat = " + Common.formatMoneyTwo(b.getString("transAmt")));
	      
	        // The remark is kept in a field because submitTransfer sends remarkText and does not
	        // read it back from the view.
	        remarkText = b.getString("beizhu");
	        remarkView.setText(remarkText);
		    
		    System.out.println("11111111111111111111111111111111111111" + b.getString("inneracct"));
            innerAcctView.setText(b.getString("inneracct"));

		} else {
		    
			// Without extras, the views are filled from fields that saveState wrote on this same
			// instance.
			payAcctView.setText(savedPayAcct);
			transAmtView.setText(savedAmountText);
			
		}
	}

	/**
	 * 保存当前状态。
	 */
	public void saveState() {
		savedPayAcct = payAcctView.getText().toString();
		savedAmountText = transAmtView.getText().toString();
		
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_partial_confirm);
		bindViews();
		bindListeners();
		fillFromIntent();
		// submitTransfer reads the view texts and remarkText, so it must run after fillFromIntent
		// has filled them.
		submitTransfer();
	}
	/**
	 * 处理onActivityResult请求
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
	/**
	 * 发起行内转账请求
	 */
    final void submitTransfer() {
       
        Common.showLoadingDialogWithListeners(this);
     String transAmt =   transAmtView.getText().toString();
        RequestTransferInner request = new RequestTransferInner(true);
       
        request.payerAccount  = payAcctView.getText().toString();
        request.payeeAccount = innerAcctView.getText().toString();
        request.payeeName = AppConfig.lastError;
        request.isSavePayeeAccount = "0";
        request.tranNumber = "";
        request.currencyType = "CNY";
        // 去掉末尾的"元"和千分位逗号
        request.transAmount = transAmt.substring(0, transAmt.length()-1).replace(",", "");
        request.addMessage = remarkText; 
        RequestManager.getInstance().sendRequest(request, payCallback);
    }
}
