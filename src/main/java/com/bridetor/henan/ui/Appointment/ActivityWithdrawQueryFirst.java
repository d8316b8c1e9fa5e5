/*
 * First screen of the appointment query, where the user picks an account and enters a password
 * before sendQueryRequest runs. It follows the same pattern as ActivityWithdrawFirst but keeps its
 * own static fields, which every instance of this screen shares. onCreate calls restoreData, so
 * the account comes from the search_acct extra or from the last saved choice. The password is
 * never carried over: cachedPassword is only ever set to an empty string.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

public class ActivityWithdrawQueryFirst extends ActivityBase {
	
	LinearLayout queryLayout;
	private Button nextButton;
	private LayoutInflater layoutInflater;
	TextView payNumView;
	EditText passwordInput;
	static String selectAccountHint = "请选择预约账户";
	static String queryHint = "进行余额查询";
	static String cachedQueryAccount = "";
	static String cachedPayAccount = "";
	static String cachedPassword = "";
	static String cachedAmount = "";
	static boolean hasCachedState = false;
	TableRow accountRow;
	
	LinearLayout contentLayout;
	Context context = this;
	String pendingAccount;
	String pendingAmount;
	/**
	 * balanceCallback receives the account list from queryAccountList, and queryCallback receives
	 * the reply to sendQueryRequest.
	 */
	RechargeListener balanceCallback = new QueryRechargeResultListener(this);
	LoginListener queryCallback = new QueryResultListener(this);
	private static final int REQUEST_QUERY = 1;
	private static final int REQUEST_CONFIRM = 2;
	
	public void initViews() {	
		accountRow = (TableRow)findViewById(R.id.tablerow_num);
		payNumView = (TextView)findViewById(R.id.inner_pay_num);
		passwordInput = (EditText)findViewById(R.id.inner_msg_pass);
		Common.attachFocusHandler(passwordInput);
		nextButton = (Button)findViewById(R.id.inner_confirm_next_button);

	
	}
	public void restoreData(Intent intent) {
		Bundle bundle = intent.getExtras();
		if(bundle != null) {
			// An absent or empty search_acct falls back to the last saved account text. That text
			// stays the prompt until saveState or an account pick changes it.
			if(bundle.getString("search_acct") != null && !bundle.getString("search_acct").equals("") )
			{
				payNumView.setText(bundle.getString("search_acct"));
			} 
			else {
				payNumView.setText(selectAccountHint);
			}
		
			passwordInput.setText(cachedPassword);
		
		}
		else {
			payNumView.setText(selectAccountHint);
			passwordInput.setText(cachedPassword);
		}
	}
	public void initListeners() {
		nextButton.setOnClickListener(new QueryNextClickListener(this));
		accountRow.setOnClickListener(new QueryAccountClickListener(this));
	}
	
public void initData() {
			
		Bundle bu=getIntent().getExtras();
		if(bu!=null){
				String payCardAcctNb = bu.getString("search_acct");
				if(payCardAcctNb != null && !payCardAcctNb.equals("")) {
			payNumView.setText(payCardAcctNb);
			}
		passwordInput.setText(cachedPassword);
		}
		else {
			payNumView.setText(selectAccountHint);
			passwordInput.setText(cachedPassword);
		}
	}
	public void startInnerConfirm() {
		String payCard = payNumView.getText().toString();
		String transAmt = passwordInput.getText().toString();
		Bundle bu = new Bundle();
		bu.putString("payCardAcctNb", payCard);
		bu.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(transAmt).toString()));
		
		Intent intent = new Intent();
		intent.setClass(context, ActivityInnerConfirm.class);

		intent.putExtras(bu);
		// As in ActivityWithdrawFirst, onActivityResult ignores the request code 1234.
		startActivityForResult(intent, 1234);
	}
	
	public void saveState() {
		selectAccountHint = payNumView.getText().toString();
		// The password is cleared rather than saved, so a restored screen always shows an empty
		// password field.
		cachedPassword = "";
		hasCachedState = true;
	}
	/**
	 * Requests the account list with filter "true". The result is handled by balanceCallback.
	 */
	public final void queryAccountList() {
		Common.showProgressDialog(context);
		AccountListRequest request = new AccountListRequest();
		request.filter = "true";
		RequestManager.getInstance().sendRequest(request, balanceCallback);
	}
	/**
	 * The password is sent as its SHA-1. The response goes to queryCallback.
	 */
	final void sendQueryRequest() {
		Common.showProgressDialog(this);
		// Only three pairs are sent, and the account number goes out exactly as displayed.
		String[][] str = {
				{"serviceType", "MBS3000250"},
				{"acctNb",payNumView.getText().toString()},
				{"payPwd", Common.sha1Hex(passwordInput.getText().toString())},
		};
		RawRequest request = new RawRequest(str);
		RequestManager.getInstance().sendRequest(request, queryCallback);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 from a child screen is passed upward and this screen closes, so the flow ends
		// as one chain.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if(resultCode == 1333)
		{  
			// data must not be null for result 1333. A newly picked account resets queryHint to
			// the balance prompt.
			Bundle bu = data.getExtras();
			if(null !=bu) {
				selectAccountHint = payNumView.getText().toString();
				payNumView.setText(bu.getString("search_acct"));
				if (!selectAccountHint.equals(bu.getString("search_acct"))) {
					payNumView.setTextColor(0xff000000);
					queryHint = "进行余额查询";
		}
			}
	}	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawalsquery_first);
		layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		initListeners();
		// restoreData runs after initViews because it writes into the views that initViews looks
		// up.
		restoreData(getIntent());
	}
	
}
