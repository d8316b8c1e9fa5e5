/*
 * Confirmation step of a same-name transfer. fillViews shows the pay account, receive account,
 * amount and fee from the starting Intent. sendTransfer asks the server for an SMS code, and
 * SmsCodeHandler stores the returned sequence number and fee. ConfirmClickListener validates the
 * password and SMS code before submitWithPassword sends the confirmation, whose reply
 * TransferResultHandler routes. The confirmation carries seqNb, so the value set from the extras
 * or by the SMS-code reply must be present before submitting. SmsCheckListener keeps smsChecked in
 * step with the checkbox, so the mobile number is sent only when notice is wanted.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

// 同名账户   确认
public class ActivitySameNameConfirm extends ActivityBase {
	// 界面控件
	TextView payAcctView;
	TextView recvAcctView;
	TextView amountView;
	TextView feeView;
	EditText passwordEdit;
	EditText smsCodeEdit;
	CheckBox smsCheckBox;// “短信通知”的 复选框
	/**
	 * Mirrors the SMS-notice checkbox; set by SmsCheckListener and read by submitWithPassword.
	 */
	boolean smsChecked;
	EditText mobileEdit;
	LinearLayout noticeLayout; 

	private Button okButton; // 确定按钮	
	String memo;// 附言
	/**
	 * Starts from the "seqNb" extra and is overwritten by SmsCodeHandler when a code request
	 * succeeds.
	 */
	String seqNb;// 返回的交易序号，确认时用到
	
	/**
	 * Copies of the displayed text taken by saveViews. fillViews falls back on them only when the
	 * Intent has no extras.
	 */
	String savedPayAcct,savedRecvAcct,savedAmountText,savedAmount,savedFee;	
	private static final int REQUEST_SUCCESS = 0x01;
	private static final int REQUEST_FAILURE = 0x02;	
	private static final int REQUEST_TIMEOUT = 0x03;	 	
	private String isSavePyeAcct;// 是否保存收款人信息
	Context context = this; 
	
	/**
	 * Both callbacks are created once per activity and keep a reference to it, so replies update
	 * this instance's views.
	 */
	NoticeListener transferResultCallback = new TransferResultHandler(this);
	QuotaListener smsCodeCallback = new SmsCodeHandler(this);
	
	public void init(){		
		okButton=(Button)findViewById(R.id.inner_confirm_ok);
		payAcctView=(TextView)findViewById(R.id.inner_msg_payacct);
		recvAcctView=(TextView)findViewById(R.id.inner_msg_recacct);		
		amountView=(TextView)findViewById(R.id.inner_msg_transamt);
		feeView=(TextView)findViewById(R.id.inner_msg_fee);
		passwordEdit=(EditText)findViewById(R.id.inner_msg_pass);
		smsCodeEdit=(EditText)findViewById(R.id.inner_msg_yanzheng);
		smsCheckBox=(CheckBox)findViewById(R.id.inner_sms);
		noticeLayout=(LinearLayout)findViewById(R.id.noticeshou);
		mobileEdit=(EditText)findViewById(R.id.inner_msg_mobile);
		
		// The notice layout is made visible only for this code. Otherwise it keeps whatever
		// visibility the layout gives it.
		if(AppConfig.userInfo.sndMbrCd.equals("6400"))// 交易码为6400时，显示“短信通知”
			noticeLayout.setVisibility(View.VISIBLE);
	}
	
	public void setActions(){
		smsCheckBox.setOnCheckedChangeListener(new SmsCheckListener(this));// 是否将手机号设置为收款人的通知手机号		
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	public void fillViews() {		
		Intent in= getIntent();
		Bundle b=in.getExtras();
		if(b!=null){
			payAcctView.setText(b.getString("payCardAcctNb"));
			recvAcctView.setText(b.getString("rcvAcct"));
			// The amount is parsed as a double before formatting, so a missing or non-numeric
			// "transAmt" throws. The shown text ends in 元, which sendTransfer strips again.
			amountView.setText(Common.formatMoneyTwo(Double.valueOf(b.getString("transAmt")).toString())+"元");
			Common.logDebug("transAmt = "+b.getString("transAmt"));
			Common.logDebug("getFormat = "+Common.formatMoneyTwo(b.getString("transAmt")));
			// The fee string is formatted as received, without the double parse used for the
			// amount.
			feeView.setText(Common.formatMoneyTwo(b.getString("fee"))+"元");
			memo=b.getString("memo");
			seqNb=b.getString("seqNb");
			isSavePyeAcct=b.getString("isSavePyeAcct");
		}else{
			payAcctView.setText(savedPayAcct);
			recvAcctView.setText(savedRecvAcct);
			amountView.setText(savedAmount);
			feeView.setText(savedFee);			
		}
	}
	
	public void saveViews() {
		// 保存界面上显示的数据
		savedPayAcct=payAcctView.getText().toString();
		savedRecvAcct=recvAcctView.getText().toString();
		savedAmount=amountView.getText().toString();
		savedFee=feeView.getText().toString();
	}	
	
	 /**
	 * 提交转账请求，获取短信验证码
	 */
	final void sendTransfer() {			
		Common.showLoadingDialogWithListeners(this);
		
		String amountNumbers=amountView.getText().toString();
		// Recovers the plain number from the displayed amount by cutting the last character (the 元
		// suffix) and removing commas. For example, "1,234.50元" becomes "1234.50".
		String amt=amountNumbers.substring(0,amountNumbers.length()-1).replace(",","");
		// Built with true, whereas submitTransfer in ActivitySameNameTransfer passes false.
		RequestTransferInner request = new RequestTransferInner(true);
		request.payerAccount=payAcctView.getText().toString();
		request.payeeAccount=recvAcctView.getText().toString();
		request.currencyType="CNY";
		request.transAmount=amt;			
		request.addMessage=memo;
		request.isSavePayeeAccount=isSavePyeAcct;// 是否保存收款人信息
		// The reply goes to SmsCodeHandler, which fills seqNb and the fee.
		RequestManager.getInstance().sendRequest(request, smsCodeCallback);
	}
	
	/**
	 * 输入校验通过后，提交确认交易
	 * @param password
	 */
	public final void submitWithPassword(String password){
		Common.showProgressDialog(context);
		
		TransferConfirmRequest tcRequest = new TransferConfirmRequest(false);
		tcRequest.seqNumber=seqNb;
		tcRequest.checkCode=smsCodeEdit.getText().toString();
		// The raw password goes into the request only after passing through Common.sha1Hex.
		tcRequest.payPassword = Common.sha1Hex(password);
		String mobileNumber = "";
		// The mobile number stays empty unless the box is checked, so a number typed and then
		// unchecked is not sent.
		if(smsChecked){// 需要短信通知时
			mobileNumber = mobileEdit.getText().toString();			
		}
		tcRequest.payerPhoneNumber=mobileNumber;
		
		RequestManager.getInstance().sendRequest(tcRequest, transferResultCallback);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 11 and 16 from screens started here are passed on as this activity's own
		// result and it finishes, unwinding the chain. ActivitySameNameTransfer passes 11 on the
		// same way.
		if(resultCode == 11)  {
			this.setResult(11);
			this.finish();
		} else if(resultCode == 16) {
			this.setResult(16);
			this.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inner_same_confirm);
		// init must run before setActions and fillViews, because both use the views it looks up.
		init();
		setActions();
		fillViews();		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the instance fields are filled here; the outState Bundle receives nothing extra.
		saveViews();// 保存数据		
	}	
}
