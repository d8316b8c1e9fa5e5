/*
 * Collects a mobile number (typed twice), a transaction password and an SMS check code for the
 * account passed in the Intent, and sends them as a raw request. onCreate finds the account views
 * and the button, loadExtras fills those views and the sequence number, initViews finds the input
 * fields, and the button gets a ConfirmSmsClick. submitSms checks the inputs in order. Only when
 * every check passes does it show a loading dialog and hand the request to RequestManager with the
 * ConfirmSmsResponse handler.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityBussinessSignConfirm_Sms extends ActivityBase {
	Context context = ActivityBussinessSignConfirm_Sms.this;

	TextView accountNumView;
	TextView accountTypeView;
	TextView accountOrgView;

	EditText mobileEdit;
	EditText mobileConfirmEdit;
	EditText passEdit;
	EditText checkCodeEdit;

	String seqNb;
	 

	Button confirmButton;

	public final String serviceType = "MBS3001410";

	private void initViews() {
		mobileEdit = (EditText) findViewById(R.id.sign_mobile);
		mobileConfirmEdit = (EditText) findViewById(R.id.sign_mobile_confirm);
		passEdit = (EditText) findViewById(R.id.sign_mobile_pass);
		checkCodeEdit = (EditText) findViewById(R.id.sign_mobile_yanzheng);
	}

	private void bindConfirmButton() {
		confirmButton.setOnClickListener(new ConfirmSmsClick(ActivityBussinessSignConfirm_Sms.this));
	}

	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			accountNumView.setText(extras.getString("acct"));
			accountTypeView.setText(extras.getString("acctTypNm"));
			accountOrgView.setText(extras.getString("acctOrg"));
			seqNb = extras.getString("seqNb");
		}

	}

	public void submitSms() {
		// The checks stop at the first failure and show a single dialog. For example, if both
		// mobile fields are filled but differ, the mismatch message appears before the password is
		// checked.
		if(Common.isEmpty(this.mobileEdit.getText().toString())){
			Common.showOkDialog(context, "请输入手机号码");
		}else if(Common.isEmpty(this.mobileConfirmEdit.getText().toString())){
			Common.showOkDialog(context, "请再次输入手机号码");
		}else if(!(this.mobileEdit.getText().toString()).equals((this.mobileConfirmEdit.getText().toString()))){
			Common.showOkDialog(context, "两次输入手机号码不一致");
		}else if(Common.isEmpty(this.passEdit.getText().toString())){
			Common.showOkDialog(context, "请输入交易密码");
		}else if(Common.isEmpty(this.checkCodeEdit.getText().toString())){
			Common.showOkDialog(context, "请输入短信验证码");
		}
		else{
			Common.showLoadingDialogWithListeners(context);

			// Key/value pairs for the request. Flag 01 and operator 1 are fixed, the card number
			// is read back from the displayed view, and the password goes through Common.sha1Hex
			// instead of being sent as typed.
			String[][] sendData = new String[][] {
					{ "serviceType", serviceType }, 
					{ "cardno", accountNumView.getText().toString() }, 
					{ "flag", "01" },
					{ "operator", "1" },
					{ "mobile", mobileEdit.getText().toString()},
					{ "seqNb", seqNb},
					{ "passwd", Common.sha1Hex(passEdit.getText().toString())},
					{ "checkCode", checkCodeEdit.getText().toString()}
						};

			RawRequest signPhone = new RawRequest(sendData);

			RequestManager.getInstance().sendRequest(signPhone, responseHandler);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 and the shared ActivityBussinessDeSign code are relayed and the screen closes.
		// Result 16 matches neither branch, so it keeps this screen open.
		if(resultCode==11){
			setResult(11);
			finish();

		}
		else if(resultCode==ActivityBussinessDeSign.resultCode){
			setResult(ActivityBussinessDeSign.resultCode);
			finish();
			
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_sign_confirm_sms);

		accountNumView = (TextView) findViewById(R.id.acct_del_num);
		accountTypeView = (TextView) findViewById(R.id.acct_del_type);
		accountOrgView = (TextView) findViewById(R.id.acct_del_org);
		confirmButton = (Button) findViewById(R.id.acct_del_button);

		// loadExtras needs the account views found just above. initViews only finds the edit
		// fields, so it can run after loadExtras.
		loadExtras();
		initViews();
		bindConfirmButton();
	}

	com.bridetor.henan.model.response.LoginListener responseHandler = new ConfirmSmsResponse(
			ActivityBussinessSignConfirm_Sms.this);



}
