/*
 * Screen for signing up a credit account for repayment from a chosen account. The user picks a
 * paying account through a picker, whose result arrives in onActivityResult with code 1333, picks
 * a repayment type, and enters the transaction password. The submit listener then calls
 * submitSignApply, which checks the three inputs in order and sends a RequestCredit with flag "3"
 * only when all are present. queryAgreement fetches the account list with filter "true" for
 * signListener, and repayCodeIndex picks the repayment code from Common.TYPE_CODES.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.RequestCredit;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

//签约还款设置：申请
public class ActivityCreditRepaymentSignApply extends ActivityBase{
	String acct;
	String date;
	String stt;
	int unusedFlag;

	TextView acctView ;
	TextView dateView ;
	TextView sttView ;
	TextView payAcctView ;
	TextView payTypeView ;

	Button okButton ;
    EditText passwordInput;
    
    TextView unusedLabel;
    CheckBox agreeCheckBox;
    Button cancelButton ;

	RechargeListener signListener = new SignApplyQueryCallback(this);
	
	Context activityContext = ActivityCreditRepaymentSignApply.this ;
	
	/**
	 * Index into Common.TYPE_CODES for the chosen repayment type; it starts at 0, so the first
	 * code is sent unless it is changed.
	 */
	int repayCodeIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_repayment_sign_apply);
		initViews();
	}

	/*
	 * 初始化视图、设置显示数据、设置监听
	 */
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		acct = bundle.getString("acct");
		date = bundle.getString("date");
		stt = bundle.getString("stt");

		
		acctView = (TextView)findViewById(R.id.credit_acct) ;
		dateView = (TextView)findViewById(R.id.credit_date) ;
		sttView = (TextView)findViewById(R.id.credit_stt) ;
		
		acctView.setText(acct);
		dateView.setText(date);
		sttView.setText(stt);

		payAcctView = (TextView)findViewById(R.id.payacct);
		payAcctView.setOnClickListener(new SignApplyBackClickListener(this));
		
		payTypeView = (TextView)findViewById(R.id.paytype);
		payTypeView.setOnClickListener(new SignApplyPayTypeClickListener(this));
		
		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new SignApplySubmitClickListener(this));
		
		passwordInput = (EditText)findViewById(R.id.inner_msg_pass);		
	}

	
	public final void queryAgreement() {
		Common.showLoadingDialogWithListeners(activityContext);
		// Built with argument 1, unlike the manual repayment screen, which uses the no-argument
		// constructor.
		AccountListRequest request = new AccountListRequest(1);
		request.filter = "true";
		RequestManager.getInstance().sendRequest(request, signListener);
	}
	
	
	public void submitSignApply() {
		String payacct = payAcctView.getText().toString();
		String paytype = payTypeView.getText().toString();
		String printpwd = passwordInput.getText().toString() ;
		// Only the first empty input is reported: with no paying account chosen the user sees that
		// message alone, even if the password is also empty.
		if(Common.isEmpty(payacct))
		{
			Common.showOkDialog(activityContext, "请选择还款账号");
		}
		else if(Common.isEmpty(paytype))
		{
			Common.showOkDialog(activityContext, "请选择还款方式");
		}
		else if(Common.isEmpty(printpwd))
		{
			Common.showOkDialog(activityContext, "请输入交易密码");
		}
		else
		{
			Common.showLoadingDialogWithListeners(activityContext);
			// Ten name/value rows in the same shape as the modify and cancel requests, which
			// differ in the flag and, for cancel, in where the account comes from.
			String[][] params = new String[10][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001740" ;
			params[1][0] = "pin_flag";
			params[1][1] = "0";
			params[2][0] = "pin";
			params[2][1] = "";
			params[3][0] = "flag";
			params[3][1] = "3";
			params[4][0] = "currnum";
			params[4][1] = "156";
			params[5][0] = "cardnbr";
			params[5][1] = acct;
			params[6][0] = "acct";
			params[6][1] = payAcctView.getText().toString();
			params[7][0] = "repaycode";
			// The code sent depends only on repayCodeIndex; the text in payTypeView is only
			// checked for being non-empty.
			params[7][1] = Common.TYPE_CODES[repayCodeIndex];
			params[8][0] = "checkflg";
			params[8][1] = "000";
			params[9][0] = "pin";
			// The typed password leaves the device only as its SHA-1 hex, in the second "pin" row.
			params[9][1] = Common.sha1Hex(printpwd);
			RequestCredit request = new RequestCredit(params);
			RequestManager.getInstance().sendRequest(request, new SignApplyBindCallback(ActivityCreditRepaymentSignApply.this));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		else if (resultCode == 1333) {
			if(data!=null)
			{
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					payAcctView.setText(bundle.getString("search_acct"));
				}
			}
		}
	}
}
