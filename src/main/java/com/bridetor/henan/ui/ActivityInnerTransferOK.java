/*
 * Shows the success screen after a transfer. It fills the payer account, payee account, payee
 * name, amount and fee from the launching Intent's extras. The title comes from an int code, and a
 * separate "same" extra can hide the name rows and retitle the screen. Pressing back sets result
 * 16 and closes the screen, as the failure screen does.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class ActivityInnerTransferOK extends ActivityBase{
	private Button okButton;
	private TextView payAcctView;
	private TextView recvAcctView;
	private TextView recvNameView;
	private TextView amountView;
	private TextView feeView;
	private RelativeLayout nameLayout;
	private View nameRowView;
	private Context context = this;
	TextView titleView;
	int successType;
	
	public void initViews(){
		okButton = (Button)findViewById(R.id.inner_ok_button);
		payAcctView = (TextView) findViewById(R.id.inner_ok_payacct);
		recvAcctView = (TextView) findViewById(R.id.inner_ok_recacct);
		amountView = (TextView) findViewById(R.id.inner_ok_transamt);
		recvNameView = (TextView) findViewById(R.id.inner_ok_recnm);
		feeView = (TextView) findViewById(R.id.inner_ok_fee);
		titleView = (TextView)findViewById(R.id.success_title);
		nameRowView = findViewById(R.id.viewname);
		nameLayout = (RelativeLayout)findViewById(R.id.name);
	}
	
	public void bindListeners(){
		okButton.setOnClickListener(new TransferOkCloseListener(this));
	}
	
	public void showResultInfo(){
		Bundle extras=this.getIntent().getExtras();
		 if (extras != null) {
			payAcctView.setText(extras.getString("payCardAcctNb"));
	        recvAcctView.setText(extras.getString("rcvAcct"));
	        // The amount and fee pass through normalizeDecimal before display; the other values
	        // are shown as received.
	        amountView.setText( Common.normalizeDecimal(extras.getString("transAmt")));
	        recvNameView.setText(extras.getString("rcvCustNm"));
	        feeView.setText(Common.normalizeDecimal(extras.getString("fee")));
	        
	        // Title choice: 1 gives in-bank transfer, 2 gives cross-bank transfer, and any other
	        // value, including 0 for a missing key, gives mobile-number transfer.
	        this.successType = extras.getInt("success_msg");
	        
	        if(this.successType == 1){
	        	this.titleView.setText("行内转账");
	        }
	        else if(this.successType == 2){
	        	this.titleView.setText("跨行转账");
	        }
	        else{
	        	this.titleView.setText("手机号转账");
	        }
		 }
		 
		 // This runs after the title switch, so it overrides it. For example, success_msg 2 with
		 // same 1 ends with the linked-account title and the name row hidden.
		 if(extras != null && extras.getInt("same") == 1){
			 nameRowView.setVisibility(View.GONE);
			 nameLayout.setVisibility(View.GONE);	 
			 this.titleView.setText("下挂账户间转账");
		 }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_transfer_ok);
		
		this.initViews();
		this.bindListeners();
		this.showResultInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first, non-repeated back press sets result 16 and closes; returning false leaves the
		// event unconsumed.
		if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.setResult(16);
			finish();
			} 
		}
		return false;
	}	
	
}
