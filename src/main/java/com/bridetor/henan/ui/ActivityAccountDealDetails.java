/*
 * Shows one transaction passed in intent extras: account, date, amount, balance, remark, memo and,
 * if present, the counterparty account and name. onCreate binds the views, calls initEmptyState
 * and then fillDetails.
 */
package com.bridetor.henan.ui;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class ActivityAccountDealDetails extends ActivityBase {
	private TextView payAcctText;
	private TextView dateText;
	private TextView transAmtText;
	private TextView balText;
	private TextView oppoAcctText;
	private TextView oppoAcctNameText;
	private TextView remarkText;
	private TextView memoText;
	private Context context4 = this;
	
	public void bindViews() {
		payAcctText = (TextView) findViewById(R.id.inner_ok_payacct);
		dateText = (TextView) findViewById(R.id.inner_ok_date);
		transAmtText = (TextView) findViewById(R.id.inner_ok_transamt);
		balText = (TextView) findViewById(R.id.inner_ok_bal);
		oppoAcctText = (TextView) findViewById(R.id.inner_ok_acctdui);
		oppoAcctNameText = (TextView) findViewById(R.id.inner_ok_acctname);
		remarkText = (TextView) findViewById(R.id.inner_ok_zhai);
		memoText = (TextView) findViewById(R.id.inner_ok_memo);
	}
	
	/**
	 * Has an empty body, so calling it in onCreate changes nothing.
	 */
	public void initEmptyState() {
	}
	
	/**
	 * Reads fixed extra keys. Each money value goes through Common.formatMoneyTwo and gets the 元
	 * suffix, while the date goes through Common.toDashDate.
	 */
	public void fillDetails() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			payAcctText.setText(bundle.getString("mAcct"));
			String date = bundle.getString("tranDt");
			date = Common.toDashDate(date);
			dateText.setText(date);
			String money = Common.formatMoneyTwo(bundle.getString("bal"));
			balText.setText(money + "元");
			remarkText.setText(bundle.getString("remark"));
			memoText.setText(bundle.getString("memo"));
			// debitAmt must be present, because getString returns null for a missing key and
			// startsWith on null throws NullPointerException. For example, "-30.00" is coloured
			// green and "30.00" red.
			String rmb = bundle.getString("debitAmt");
			// non-negative amounts in red, negative amounts in green
			if (!rmb.startsWith("-")) {
				transAmtText.setTextColor(Color.RED);
			} else {
				transAmtText.setTextColor(Color.GREEN);
			}
			String payMoney = Common.formatMoneyTwo(bundle.getString("debitAmt"));
			transAmtText.setText(payMoney + "元");
		}
		View account1 = findViewById(R.id.inner_ok_acctduiView);
		View account2 = findViewById(R.id.inner_ok_acctnameView);
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.inner_ok_acctduilayout);
		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.inner_ok_acctnamelayout);
		String oppoAcct = bundle.getString("oppoAcct");
		// When Common.isEmpty reports no counterparty, both counterparty rows and their separator
		// views are hidden rather than left blank.
		if (Common.isEmpty(oppoAcct)) {
			account1.setVisibility(View.GONE);
			account2.setVisibility(View.GONE);
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
		} else {
			oppoAcctText.setText(bundle.getString("oppoAcct"));
			oppoAcctNameText.setText(bundle.getString("oppoAcctNm"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_deal_details);
		bindViews();
		initEmptyState();
		fillDetails();
	}
}
