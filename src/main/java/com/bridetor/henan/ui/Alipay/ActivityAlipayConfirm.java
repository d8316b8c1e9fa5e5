/*
 * Payment confirmation screen that shows the payer account and amount passed in, requests an SMS
 * code as soon as it is created, and later sends the password and code as the confirmation.
 * onCreate runs initViews, bindListeners, loadArguments and confirmTransfer in that order.
 * confirmTransfer reads the amount back from transAmtView, so it relies on loadArguments having
 * already written the formatted amount with its trailing "元". The SMS request's reply goes to
 * ConfirmSmsHandler and the final confirmation's reply goes to ConfirmTransferHandler. Result
 * codes 11 and 16 from a child are forwarded and close this screen.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityAlipayConfirm extends ActivityBase {

	Context context=this;
	EditText passEdit,smsEdit;
	TextView payAcctView,transAmtView;
	NoticeListener transferCallback=new ConfirmTransferHandler(this);
	QuotaListener smsCallback=new ConfirmSmsHandler(this);
	private Button confirmButton;
	String memo,seqNb,savedAcct,savedAmount,savedPhone,savedSingle,savedDay;
	/**
	 * Read from the "isSavePyeAcct" extra and passed unchanged as isSavePayeeAccount in the SMS
	 * request.
	 */
	private String saveFlag;//是否保存为常用付款人
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			this.setResult(11);
			this.finish();
		}else if(resultCode==16){
			this.setResult(16);
			this.finish();
		}
	}
	
	public void initViews() {
		confirmButton=(Button) findViewById(R.id.alipay_confirm_ok);
		payAcctView=(TextView) findViewById(R.id.alipay_msg_payacct);
		transAmtView=(TextView) findViewById(R.id.alipay_msg_transamt);
		
		passEdit=(EditText) findViewById(R.id.alipay_msg_pass);
		smsEdit=(EditText) findViewById(R.id.alipay_msg_yanzheng);
		

		
	}

	/**
	 * 
	 * @param password	交易密码
	 */
	public final void submitTransfer(String password){
		Common.showProgressDialog(context);
		TransferConfirmRequest r=new TransferConfirmRequest(true);
		r.seqNumber=seqNb;
		r.checkCode=smsEdit.getText().toString();
		r.payerPhoneNumber="";
		
		
		r.payPassword=Common.sha1Hex(password);
		RequestManager.getInstance().sendRequest(r, transferCallback);
	}
	public void bindListeners() {
		//点击确认按钮
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	public void loadArguments(){
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			payAcctView.setText(extras.getString("payCardAcctNb"));
			// "transAmt" is parsed with Double.valueOf, so a missing or non-numeric extra throws
			// here. For example, "1200" becomes "1200.0" before formatMoneyTwo, and "元" is
			// appended to the result.
			transAmtView.setText(Common.formatMoneyTwo(Double.valueOf(extras.getString("transAmt")).toString())+"元");
			Common.logDebug("transAmt = "+extras.getString("transAmt"));
			// This log line formats the raw extra without the Double round trip, so it can differ
			// from the text that is displayed.
			Common.logDebug("getFormat = "+Common.formatMoneyTwo(extras.getString("transAmt")));
			memo=extras.getString("memo");
			seqNb=extras.getString("seqNb");
			saveFlag=extras.getString("isSavePyeAcct");
		}else{//取缓存
			payAcctView.setText(savedAcct);
			transAmtView.setText(savedAmount);
		}
	}
	
	public void saveState(){
		savedAcct=payAcctView.getText().toString();
		savedAmount=transAmtView.getText().toString();
	}	
	
	/**
	 * 真正提交确认的方法 
	 */
	final void confirmTransfer(){
		Common.showLoadingDialogWithListeners(this);
		String amount = transAmtView.getText().toString();
		RequestTransferInner t=new RequestTransferInner(true);
		t.payerAccount=payAcctView.getText().toString();
		t.currencyType="CNY";
		// Example: if the view shows "1,200.00元", dropping the last character gives "1,200.00" and
		// removing commas gives "1200.00". An empty view would make substring throw.
		t.transAmount=(amount.substring(0, amount.length()-1)).replace(",", "");//去掉末尾的"元"并去除千分号
		// A null memo is sent as an empty string, so addMessage never carries null.
		t.addMessage=memo==null?"":memo; 
		t.isSavePayeeAccount=saveFlag; 
		t.payeeAccount="";
		t.payeeName="";
		t.tranNumber="";
		RequestManager.getInstance().sendRequest(t, smsCallback);
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_confirm);
		initViews();
		bindListeners();
		loadArguments();
		confirmTransfer();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
	
	
	
}
