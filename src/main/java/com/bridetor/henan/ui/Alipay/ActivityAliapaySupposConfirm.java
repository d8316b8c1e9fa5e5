/*
 * Confirmation screen that takes a six-digit transaction password and an SMS code, then sends a
 * transfer confirmation for the sequence number it was given. onCreate inflates the layout, looks
 * up the views, binds SubmitClickListener to the confirm button and only then reads the intent
 * extras, so view lookup must come first. The click listener checks the input and calls
 * submitTransfer, whose reply goes to TransferResultHandler. SmsCodeHandler overwrites seqNb when
 * it gets a successful reply, so the latest sequence number is the one sent. Result codes 11 and
 * 16 from any child screen are passed up unchanged and close this screen.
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
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityAliapaySupposConfirm extends ActivityBase {

	Context context=this;
	EditText passwordEdit,smsCodeEdit;
	TextView supposAcctView,acctView,singleLimitView,dayLimitView,phoneView;
	NoticeListener transferCallback=new TransferResultHandler(this);
	QuotaListener smsCallback=new SmsCodeHandler(this);
	/**
	 * seqNb is sent as the confirmation's sequence number. It is read from the "seqNb" extra and
	 * can be replaced later by SmsCodeHandler.
	 */
	String seqNb,savedAcct,savedAmount,savedSingleLimit,savedDayLimit,savedPhone;
	private Button confirmButton;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only 11 and 16 are forwarded. Any other result code leaves this screen open so the user
		// can try again.
		if(resultCode==11){
			this.setResult(11);
			this.finish();
		}else if(resultCode==16){
			this.setResult(16);
			this.finish();
		}
	}
	
	
	
	public void initViews() {
		confirmButton=(Button) findViewById(R.id.inner_confirm_ok);
		supposAcctView=(TextView) findViewById(R.id.alipay_msg_supposacct);
		acctView=(TextView) findViewById(R.id.alipay_msg_acct);
		singleLimitView=(TextView) findViewById(R.id.aliapay_msg_single);
		dayLimitView=(TextView) findViewById(R.id.aliapay_msg_day);
		phoneView=(TextView) findViewById(R.id.aliapay_msg_phonenum);
		
		passwordEdit=(EditText) findViewById(R.id.inner_msg_pass);
		smsCodeEdit=(EditText) findViewById(R.id.inner_msg_yanzheng);
		
	}

	/**
	 * 
	 * @param password	交易密码
	 */
	public final void submitTransfer(String password){
		Common.showProgressDialog(context);
		TransferConfirmRequest r=new TransferConfirmRequest(true);
		r.seqNumber=seqNb;
		r.checkCode=smsCodeEdit.getText().toString();
		r.payerPhoneNumber="";
		
		// The password is hashed with Common.sha1Hex before it goes into the request, while the
		// SMS code is sent as typed.
		r.payPassword=Common.sha1Hex(password);
		RequestManager.getInstance().sendRequest(r, transferCallback);
	}
	public void bindListeners() {
		//点击确认按钮
		confirmButton.setOnClickListener(new SubmitClickListener(this));
	}

	public void loadArguments(){
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			supposAcctView.setText(extras.getString("payCardAcctNb"));
			seqNb=extras.getString("seqNb");
		}else{//取缓存
			
			supposAcctView.setText(savedAcct);
		}
	}
	
	public void saveState(){
		// Copies the shown account text into savedAcct, the value loadArguments falls back to when
		// the intent carries no extras.
		savedAcct=supposAcctView.getText().toString();
	}	
	
	final void noop(){};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suppos_confirm);
		initViews();
		bindListeners();
		loadArguments();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
	
	
	
}
