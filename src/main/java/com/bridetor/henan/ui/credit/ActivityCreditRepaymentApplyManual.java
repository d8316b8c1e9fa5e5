/*
 * Screen for a manual repayment into a credit account. It shows the account, date and status
 * passed in the launching intent, lets the user pick a paying account and enter an amount, and
 * sends an inner transfer to the account taken from the intent. The click listeners built in
 * initViews call back into queryBalance, queryAgreement and submitPayment. Each of these shows a
 * loading dialog and hands a request to the shared RequestManager with one of the three listener
 * fields. Results from screens started later come back through onActivityResult, which either
 * fills in the paying account or closes this screen with a forwarded result code.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

//手动扣款申请
public class ActivityCreditRepaymentApplyManual extends ActivityBase{
	/**
	 * Credit account, date and status read from the intent extras in initViews; acct is also used
	 * as the payee account of the transfer.
	 */
	String acct;
	String date;
	String stt;
	int pendingFlag;

	TextView acctView ;
	TextView dateView ;
	TextView sttView ;
	TextView billDateView ;
	TextView statusView ;
	TextView hintView ;
	TextView noteView ;
	TextView payAcctView ;
	TextView remarkView ;
	EditText payMoneyInput ;
	TextView payAcctBalanceView ;//余额
	Button okButton ;
	
	/**
	 * Read from the "pyeNm" extra and sent unchanged as the payee name in submitPayment.
	 */
	String seqNumber ;
	
	Context activityContext = ActivityCreditRepaymentApplyManual.this ;
	
	/**
	 * Each listener is built once per activity with a reference to it, so every request of the
	 * same kind reports to the same callback object.
	 */
	ProductListener balanceListener = new ManualApplyFeeCallback(this);
	
	QuotaListener paymentListener = new ManualApplySmsCodeCallback(this);
	
	RechargeListener agreementListener = new ManualApplyAccountListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_repayment_manual);
		initViews();
	}

	/*
	 * 初始化视图、设置显示数据、设置监听
	 */
	public void initViews() {
		// Extras are read without a null check, so the starting intent must carry them.
		Bundle bundle = getIntent().getExtras();
		acct = bundle.getString("acct");
		date = bundle.getString("date");
		stt = bundle.getString("stt");
		seqNumber = bundle.getString("pyeNm");
		
		acctView = (TextView)findViewById(R.id.credit_acct) ;
		dateView = (TextView)findViewById(R.id.credit_date) ;
		sttView = (TextView)findViewById(R.id.credit_stt) ;
		acctView.setText(acct);
		dateView.setText(date);
		sttView.setText(stt);

		billDateView = (TextView)findViewById(R.id.billdate) ;
		// The "billdate" extra is shown with the 元 unit appended to it.
		billDateView.setText(bundle.getString("billdate") + "元");
		
		
		payAcctView = (TextView)findViewById(R.id.payacct);
		payAcctView.setOnClickListener(new ManualApplyQueryClick(this));
		
		payAcctBalanceView = (TextView)findViewById(R.id.payacct_yuer);
		payAcctBalanceView.setOnClickListener(new ManualApplyFetchClick(this));
		
		payMoneyInput =(EditText)findViewById(R.id.paymoney);

		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new ManualApplyConfirmClick(this));
	}


	/*
	 * 查询账户余额
	 */
	final void queryBalance(String account2)
	{
		// The dialog is shown before the request goes out, so it stays up while balanceListener
		// waits for the reply; the query password is sent empty.
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest mbr = new BalanceRequest();
		mbr.account = account2 ;
		mbr.queryPassword = "";
		RequestManager.getInstance().sendRequest(mbr,balanceListener);
	}
	
	/*
	 * 发送转账请求
	 */
	final void submitPayment()
	{
		Common.showLoadingDialogWithListeners(this);
		// The typed amount is parsed as a double and its string form is passed to
		// Common.formatMoneyFour, so "100" first becomes "100.0"; text that is not a number throws
		// NumberFormatException here.
		String paymoneyString = payMoneyInput.getText().toString();
        paymoneyString = Common.formatMoneyFour(Double.valueOf(paymoneyString).toString());
        RequestTransferInner request = new RequestTransferInner(true);
        // The paying account is whatever the payacct view shows, which is set by the picker result
        // handled in onActivityResult.
        request.payerAccount = payAcctView.getText().toString();//付款账号
		request.payeeAccount = acct ;
        request.payeeName = seqNumber ;
        request.currencyType = "CNY";                               //币种
        request.transAmount = paymoneyString;                        //金额
        request.addMessage = "";                        	//备注
        request.isSavePayeeAccount = "0";
        
        // A running number is sent only when sndMbrCd equals "6400"; in every other case
        // tranNumber is empty.
        if(!(AppConfig.userInfo.sndMbrCd.equals("6400")))
		{
			request.tranNumber = "";
		}
		else
		{
			// 序号在 1 到 99 之间循环
			String smslast = SessionStore.getInstance().loadSms(ActivityCreditRepaymentApplyManual.this);
			if(!Common.isEmpty(smslast))
			{
				int num = Integer.parseInt(smslast) + 1 ;
				if(num>99)num=1;
				request.tranNumber = num+"";
			}
			else
			{
				request.tranNumber = "1";
			}
			SessionStore.getInstance().saveSms(ActivityCreditRepaymentApplyManual.this, request.tranNumber);
		}
        RequestManager.getInstance().sendRequest(request,paymentListener);
	}

	/**
	 * Requests the user's account list with filter "true"; the reply goes to agreementListener.
	 */
	public final void queryAgreement() {
		Common.showLoadingDialogWithListeners(activityContext);
		AccountListRequest request = new AccountListRequest();
		request.filter = "true";
		RequestManager.getInstance().sendRequest(request, agreementListener);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 16 are passed up to this screen's caller and close it. Code 1333 carries
		// the chosen account in the "search_acct" extra and leaves the screen open.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		else if(resultCode==1333)
		{
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					payAcctView.setText(bundle.getString("search_acct"));
				}
			}
		}
		else if(resultCode==16)
		{
			setResult(resultCode);
			finish();			
		}
	}
}
