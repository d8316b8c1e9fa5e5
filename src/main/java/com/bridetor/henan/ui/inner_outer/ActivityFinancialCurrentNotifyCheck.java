/*
 * Shows the details of a current-to-notice deposit for confirmation and sends it once a password
 * is entered. fillData reads the extras put by ActivityFinancialCurrentNotify into fields and
 * views; submitTransfer then builds a key/value request from those fields and the paying-account
 * view. Replies reach TransferCallback. A result code of 11 from a later screen finishes this one
 * with 11 too.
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

public class ActivityFinancialCurrentNotifyCheck extends ActivityBase{
	private static final int REQUEST_ONE = 1;
	private static final int REQUEST_TWO = 2;
	private static final int REQUEST_THREE = 3;
	TextView payAcctView;//显示付款账户textview
	TextView toAcctView;//显示收款卡号textview
	TextView amountView;//显示转账金额textview
	TextView periodView;
	TextView remarkView;
	EditText passInput;
	String payAcct;
	String amount;
	String period;
	String periodCode;
	String remark;

	private Button okButton;//提交按钮
	
	Context context = this;
	LoginListener transferCallback = new TransferCallback(this);
	public void initViews() {
		okButton = (Button)findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView)findViewById(R.id.inner_msg_payacct);
		toAcctView = (TextView)findViewById(R.id.inner_msg_toacct);
		amountView = (TextView)findViewById(R.id.inner_msg_transamt);
		periodView = (TextView)findViewById(R.id.inner_msg_period);
		remarkView = (TextView)findViewById(R.id.inner_beizhu);
		passInput = (EditText) findViewById(R.id.inner_msg_pass);
		// Special members get their own title and have the deposit-period row hidden, because
		// their period code is fixed upstream.
		if(AppConfig.userInfo.isSpecialMember){
			TextView tt = (TextView)findViewById(R.id.notifymtitle);
			tt.setText("活期转周周乐");
		}
		if(AppConfig.userInfo.isSpecialMember){
			View vw = (View)findViewById(R.id.cunqiview);
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.cunqiNotify);

			vw.setVisibility(View.GONE);
			rl.setVisibility(View.GONE);
		}
	}
	public final void submitTransfer(String pwd) {

		// Nine key/value pairs; submitTransfer reads its data from the fields set by fillData, so
		// fillData must have run first.
		String[][] para = new String[9][2];

		para[0][0] = "serviceType";
		para[0][1] = "MBS3000110";

		para[1][0] = "pyrAcctNb";
		para[1][1] = this.payAcctView.getText().toString();

		para[2][0] = "transAmt";
		// amount must parse as a number, otherwise Double.valueOf throws NumberFormatException.
		// Example: "100" becomes "100.0" before Common.formatMoneyFour formats it.
		para[2][1] = Common.formatMoneyFour(Double.valueOf(this.amount).toString());

		para[3][0] = "savePeriod";
		para[3][1] = periodCode;

		para[4][0] = "ok";
		para[4][1] = "";

		para[5][0] = "memo";
		para[5][1] = remark;

		para[6][0] = "payPwd";
		// The password entered is passed through Common.sha1Hex and only that result is sent, not
		// the raw text.
		para[6][1] = Common.sha1Hex(pwd);

		para[7][0] = "currencyTyp";
		para[7][1] = "CNY";

		para[8][0] = "acctTyp";
		para[8][1] = "004";

		Common.showLoadingDialogWithListeners(this.context);

		RawRequest req = new RawRequest(para);

		// timeoutMode is a static field on RequestManager, so the value set here stays in effect
		// for later requests; nothing in this class resets it.
		RequestManager.timeoutMode = 1;
		RequestManager.getInstance().sendRequest(req, this.transferCallback);
	}
	
	public void bindListeners(){
		this.okButton.setOnClickListener(new OkClickListener(this));
	}
	
	public void fillData(){
		Bundle bun=this.getIntent().getExtras();
		if(bun!=null){
			payAcct=bun.getString("payCardAcctNb");
			amount=bun.getString("transAmt");
			period=bun.getString("SavePeriod");
			periodCode=bun.getString("SavePeriodSubmit");
			
			payAcctView.setText(payAcct);
			Common.logDebug("transAmt = "+bun.getString("transAmt"));
			Common.logDebug("getFormat = "+Common.formatMoneyTwo(bun.getString("transAmt")));
			// The amount shown goes through Double.valueOf before Common.formatMoneyTwo, so an
			// input like "100" is shown with the 元 suffix.
			amountView.setText(Common.formatMoneyTwo(Double.valueOf(this.amount).toString())+"元");
			periodView.setText(period);
			remark=bun.getString("beizhu");
			remarkView.setText(remark);
		}else{
			payAcctView.setText(payAcct);
			amountView.setText(amount);
		}

		// The receiving-account view shows the paying account, since the deposit is made within
		// that account.
		toAcctView.setText(payAcct);
	}
	
	/**
	 * Copies the shown text back into the fields; after fillData, amount then holds the formatted
	 * text with the 元 suffix, not the raw number.
	 */
	public void readInputs(){
		payAcct = payAcctView.getText().toString();
		amount = amountView.getText().toString();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(resultCode==11){
			this.setResult(11);
			finish();
		}
		
	}
	@Override
	protected void onCreate(Bundle bun) {
		super.onCreate(bun);
		setContentView(R.layout.financial_current_notify_confirm);
		initViews();
		bindListeners();
		fillData();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
}
