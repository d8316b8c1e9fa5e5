/*
 * First screen of a withdrawal appointment, where the user picks an account, may query its balance
 * and types an amount. From here the flow moves on to ActivityWithdrawConfirm or
 * ActivityInnerConfirm. Taps on the rows and the button go to separate listener classes built with
 * this activity, and network replies arrive at transferCallback and balanceCallback. The static
 * strings outlive any one instance. saveState and onActivityResult write into them, and initData
 * and restoreData read them back, so a new instance starts from the last saved texts.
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
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

public class ActivityWithdrawFirst extends ActivityBase {
	
	LinearLayout transferLayout;
	private Button nextButton;
	private LayoutInflater layoutInflater;
	TextView payNumView;
	TextView remainView;
	EditText amountInput;
	/**
	 * Serves as the text of the account view. It starts as the prompt, and saveState or an account
	 * pick overwrite it with the account that was shown.
	 */
	static String selectAccountHint = "请选择预约账户";
	/**
	 * Starts as the balance prompt. restoreData and initData copy it into the balance view only
	 * once saveState has stored some other text.
	 */
	static String queryHint = "进行余额查询";
	static String cachedPayAccount = "";
	static String cachedQueryAccount = "";
	static String cachedAmount = "";
	static String cachedRemain = "";
	static boolean hasCachedState = false;
	TableRow accountRow;			//选择账户
	TableRow balanceRow;			//查询余额
	LinearLayout contentLayout;
	Context context = this;
	String pendingAccount;
	String pendingAmount;
	/**
	 * queryBalance sends its reply to transferCallback, and queryAccountList sends its reply to
	 * balanceCallback.
	 */
	ProductListener transferCallback = new ProductResultListener(this);
	RechargeListener balanceCallback = new RechargeResultListener(this);
	private static final int REQUEST_TRANSFER = 1;
	private static final int REQUEST_CONFIRM = 2; 
	
	public void initViews() {	
		accountRow = (TableRow)findViewById(R.id.tablerow_num);
		balanceRow = (TableRow)findViewById(R.id.tablerow_bal);
		payNumView = (TextView)findViewById(R.id.inner_pay_num);
		remainView = (TextView)findViewById(R.id.inner_remain);
		amountInput = (EditText)findViewById(R.id.inner_transfer_money);
		Common.attachFocusHandler(amountInput);
	
		nextButton = (Button)findViewById(R.id.inner_confirm_next_button);
	
	}
	/**
	 * Takes the account from the search_acct extra when that extra is present and not empty, and
	 * otherwise falls back to selectAccountHint. The amount always comes from cachedAmount.
	 */
	public void restoreData(Intent intent) {
		Bundle bundle = intent.getExtras();
		if(bundle != null) {
			if(bundle.getString("search_acct") != null && !bundle.getString("search_acct").equals("") )
			{
				payNumView.setText(bundle.getString("search_acct"));
			} 
			else {
				payNumView.setText(selectAccountHint);
			}
			if(! queryHint.equals("进行余额查询")) remainView.setText(queryHint);
			amountInput.setText(cachedAmount);
		
		}
		else {
			payNumView.setText(selectAccountHint);
			remainView.setText(queryHint);
			amountInput.setText(cachedAmount);
		}
	}
	public void initListeners() {
		nextButton.setOnClickListener(new FirstNextClickListener(this));
		balanceRow.setOnClickListener(new BalanceClickListener(this));
		accountRow.setOnClickListener(new AccountClickListener(this));
	}
	public void initData() {
		Bundle bu=getIntent().getExtras();
		if(bu!=null){
				String payCardAcctNb = bu.getString("search_acct");
				// Unlike restoreData, this method leaves the account view unchanged when extras
				// exist but search_acct is missing or empty.
				if(payCardAcctNb != null && !payCardAcctNb.equals("")) {
			payNumView.setText(payCardAcctNb);
			}
		if(!queryHint.equals("进行余额查询")) remainView.setText(queryHint);
		amountInput.setText(cachedAmount);
		}
	
		else {
			payNumView.setText(selectAccountHint);
			remainView.setText(queryHint);
			amountInput.setText(cachedAmount);
		}
	}
	public void startInnerConfirm() {
		String payCard = payNumView.getText().toString();
		String transAmt = amountInput.getText().toString();
		Bundle bu = new Bundle();
		bu.putString("payCardAcctNb", payCard);
		// The amount is parsed as a double, so an empty or non-numeric entry throws
		// NumberFormatException here. An entry of "50" reaches formatMoneyTwo as "50.0".
		bu.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(transAmt).toString()));
		Intent intent = new Intent();
		intent.setClass(context, ActivityInnerConfirm.class);

		intent.putExtras(bu);
		// onActivityResult does not check the request code 1234; it acts only on the result code.
		startActivityForResult(intent, 1234);
	}

	final void queryBalance() {
		Common.showProgressDialog(this);
		BalanceRequest request = new BalanceRequest();
		request.account = payNumView.getText().toString();
		// Sent with an empty query password; the reply goes to transferCallback.
		request.queryPassword = "";
		RequestManager.getInstance().sendRequest(request, transferCallback);
	}
	
	/**
	 * Writes to the static fields, so the values outlive this instance and the next one reads
	 * them.
	 */
	public void saveState() {
		selectAccountHint = payNumView.getText().toString();
		queryHint = remainView.getText().toString();
		cachedAmount = amountInput.getText().toString();
		hasCachedState = true;
	}
	public final void queryAccountList() {
		Common.showProgressDialog(context);
		AccountListRequest request = new AccountListRequest();
		// The filter is the string "true", not a boolean.
		request.filter = "true";
		RequestManager.getInstance().sendRequest(request, balanceCallback);
	}

final void startWithdrawConfirm() {
	Intent intent = new Intent(context,ActivityWithdrawConfirm.class);
	Bundle bu = new Bundle();
	bu.putString("payCardAcctNb",payNumView.getText().toString());
	// Passes the amount exactly as typed. ActivityWithdrawConfirm parses and formats it on
	// arrival.
	bu.putString("transAmt", amountInput.getText().toString());
	intent.putExtras(bu);
	startActivityForResult(intent, REQUEST_CONFIRM);
}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if(resultCode == 1333)
		{  
			// data is read without a null check, so a 1333 result must arrive with an Intent.
			Bundle bu = data.getExtras();
			if(null != bu) {
				selectAccountHint = payNumView.getText().toString(); //暂存下拉选定之前的数据
				payNumView.setText(bu.getString("search_acct"));
				// Only a different account resets the balance to its grey prompt, because the old
				// balance would belong to the previous account. Picking the same account keeps the
				// balance text.
				if (!selectAccountHint.equals(bu.getString("search_acct"))) {
					payNumView.setTextColor(0xff000000);
					queryHint = "进行余额查询";
					remainView.setTextColor(0xffcfcfcf);
					remainView.setText(queryHint);
				}
			}
		} 	
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawals_first);
		layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		initListeners();
	}
	
}
