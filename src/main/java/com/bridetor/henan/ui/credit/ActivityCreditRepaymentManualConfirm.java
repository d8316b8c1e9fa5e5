/*
 * Final step of a manual repayment. It shows the payee account, date, status, paying account and
 * amount passed in by the intent, and collects the payment password and a verification code. The
 * confirm button's listener calls submitConfirm, which sends a TransferConfirmRequest carrying the
 * seqNb extra and the hashed password; the reply goes to the shared confirmListener. Results 11
 * and 16 from screens started later are forwarded to the caller and close this one.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityCreditRepaymentManualConfirm extends ActivityBase {
	String acct;
	String date;
	String stt;
	int unusedFlag;

	TextView acctView;
	TextView dateView;
	TextView sttView;
	TextView payAcctView;
	TextView payMoneyView;

	EditText passwordInput;
	EditText verifyCodeInput;
	Button confirmButton;

	NoticeListener confirmListener = new ManualConfirmResultCallback(this);

	String seqNumber;

	Context activityContext = ActivityCreditRepaymentManualConfirm.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_repayment_manual_confirm);
		initViews();
	}

	/*
	 * 初始化视图、设置显示数据、设置监听
	 */
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		acct = bundle.getString("acct");
    	date = bundle.getString("date") ;
    	stt = bundle.getString("stt") ;

		acctView = (TextView) findViewById(R.id.credit_acct);
		dateView = (TextView) findViewById(R.id.credit_date);
		sttView = (TextView) findViewById(R.id.credit_stt);
		
		acctView.setText(acct);
		dateView.setText(date);
		sttView.setText(stt);
		
		// Kept from the "seqNb" extra and sent unchanged as the request's seqNumber in
		// submitConfirm.
		seqNumber = bundle.getString("seqNb");

		payAcctView = (TextView)findViewById(R.id.payacct) ;
		payAcctView.setText(bundle.getString("payacct"));

		payMoneyView = (TextView) findViewById(R.id.paymoney);
		payMoneyView.setText(bundle.getString("paymoney"));
		
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		verifyCodeInput = (EditText) findViewById(R.id.inner_msg_yanzheng);//验证码

		confirmButton = (Button) findViewById(R.id.btn_ok);
		confirmButton.setOnClickListener(new ManualConfirmSubmitListener(this));
	}

	// 发送确认密码请求
	public final void submitConfirm(String password, String code) {
		// Uses showProgressDialog, not the loading dialog with listeners that the other credit
		// screens show before a request.
		Common.showProgressDialog(activityContext);
		TransferConfirmRequest request = new TransferConfirmRequest(true);
		request.seqNumber = seqNumber;
		request.checkCode = code;
		// The password goes into the request only as its SHA-1 hex, and the payer phone number is
		// sent empty.
		request.payPassword = Common.sha1Hex(password);
		request.payerPhoneNumber = "";
		RequestManager.getInstance().sendRequest(request, confirmListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 16 are both handed straight to this screen's caller before it closes; any
		// other code leaves it open.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		else if(resultCode==16)
		{
			setResult(resultCode);
			finish();
		}
	}
}
