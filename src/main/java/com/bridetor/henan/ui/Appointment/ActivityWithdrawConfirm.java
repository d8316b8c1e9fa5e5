/*
 * The order in onCreate matters: views are looked up first, then the listener is attached, then
 * initData fills the views from the intent extras. A tap on the confirm button goes to
 * ConfirmClickListener, and replies come back to the three callback objects, each built around
 * this activity. The amount view holds a formatted text with a trailing "元". Both send methods
 * strip that character and any commas before putting the amount in a request.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * Confirmation step of a withdrawal appointment. It shows the account and amount from the previous
 * screen and sends the request with the password's SHA-1.
 */
public class ActivityWithdrawConfirm extends ActivityBase {
	private static final int REQUEST_FIRST=1;
	private static final int REQUEST_SECOND=2;
	private static final int REQUEST_THIRD = 3;
	private Button confirmButton;
	TextView payAccountView;
	TextView amountView;
	EditText passwordInput;
	/**
	 * These hold copies of the two view texts taken by saveState. initData uses them only when the
	 * intent carries no extras.
	 */
	String savedPayAccount;
	String savedAmount;
	Context context = this;
	String savedField;
	String savedMemo;
	String savedFee;
	
	/**
	 * Each callback receives this activity so it can act on the screen when its reply arrives.
	 * payCallback gets the reply to sendWithdrawRequest, and transferCallback gets the reply to
	 * sendTransferRequest.
	 */
	LoginListener payCallback = new PayResultListener(this);
	NoticeListener authCallback = new AuthResultListener(this);
	QuotaListener transferCallback =  new TransferResultListener(this);
	
	public void initViews() {
		confirmButton = (Button)findViewById(R.id.inner_confirm_ok);
		payAccountView = (TextView)findViewById(R.id.inner_msg_payacct);
		amountView = (TextView)findViewById(R.id.inner_msg_transamt);
		passwordInput = (EditText)findViewById(R.id.inner_msg_pass);
	}
	
	public void initListeners() {
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			payAccountView.setText(bundle.getString("payCardAcctNb"));
			// transAmt is parsed as a double and turned back into text before formatting, so "100"
			// becomes "100.0" first. Parsing throws NumberFormatException for a non-numeric extra
			// and NullPointerException for a missing one.
			amountView.setText(Common.formatMoneyTwo(Double.valueOf(bundle.getString("transAmt")).toString()) + "元");
			Common.logDebug("transAmt = " +bundle.getString("transAmt"));
			Common.logDebug("getFormat = " + Common.formatMoneyTwo(bundle.getString("transAmt")));
		}
		else {
			payAccountView.setText(savedPayAccount);
			amountView.setText(savedAmount);
		}
	}
	
	/**
	 * Runs from onSaveInstanceState after the superclass call. It keeps the texts in instance
	 * fields, not in the outState bundle.
	 */
	public void saveState() {
		savedPayAccount = payAccountView.getText().toString();
		savedAmount = amountView.getText().toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 11 and 16 from a child screen both close this screen and report 11 upward.
		// ActivityWithdrawFirst and ActivityWithdrawals also finish on 11, so the whole chain
		// closes together.
		if(resultCode == 11 || resultCode == 16){
			setResult(11);
			finish();
		} 
	}
	
	final void sendTransferRequest() {
		Common.showProgressDialog(this);
		// Set transfer fields
		String amount = amountView.getText().toString();
		RequestTransferInner request = new RequestTransferInner(true);
		request.payerAccount = payAccountView.getText().toString();
		request.currencyType = "CNY";	
		// Drops the last character (the unit after the number), then removes the commas. For
		// example, "1,234.50元" is sent as "1234.50". The text must be at least one character long,
		// or substring throws.
		request.transAmount = amount.substring(0, amount.length() - 1).replace(",", "");
		RequestManager.getInstance().sendRequest(request, transferCallback);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_confirm);
		initViews();
		initListeners();
		initData();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
	
	/**
	 * Fields are sent as name/value pairs. tranAmt carries the displayed amount without its thousands
	 * commas and trailing "元", and
	 * payPwd is sent as its SHA-1.
	 */
	public final void sendWithdrawRequest(final String mesg) {
		Common.showProgressDialog(context);
		// The pairs go out in this array's order. cryType, cardAcctFlg and memo are sent as empty
		// strings.
		String[][] fileds = {
				{"serviceType", "MBS3000240"},
				{"acctNb",payAccountView.getText().toString()},
				{"tranAmt",amountView.getText().toString().substring(0, amountView.getText().length() - 1).replace(",", "")},
				{"cryType",""},
				{"cardAcctFlg",""},
				{"payPwd", Common.sha1Hex(passwordInput.getText().toString())},
				{"memo",""}
		};
		RawRequest request = new RawRequest(fileds);
		RequestManager.getInstance().sendRequest(request, payCallback);
	}
	
	
}
