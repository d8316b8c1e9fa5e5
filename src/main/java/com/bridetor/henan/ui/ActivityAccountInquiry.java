/*
 * Lists the user's accounts from intent extras so one can be picked for a query. loadIntentData
 * must run before bindViews, because the title depends on flagTransfer. The adapter and item-click
 * listener are each built with this activity and read its package-visible arrays.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;

public class ActivityAccountInquiry extends ActivityBase {
	TextView titleText;
	TextView hintText;
	TextView unusedTextG;
	private TextView unusedTextH;
	TextView unusedTextI;
	TextView unusedTextJ;
	ServerRequest[] accounts = null;
	String[] acctNums = null;
	String[] acctTypes = null;
	String[] branchNames = null;
	int accountCount = 0;
	boolean unusedFlag = false;
	/**
	 * 111 matches neither title case, so without extras the title stays as the layout defines it.
	 * With extras but no "flag_transfer" key, getInt returns 0 and the first title is used.
	 */
	int flagTransfer = 111;
	Context context7 = ActivityAccountInquiry.this;
	private ListView accountListView2;

	public void bindAdapter() {
		AccountInquiryAdapter adapter = new AccountInquiryAdapter(this, context7);
		accountListView2.setAdapter(adapter);
	}

	public void bindViews() {
		titleText = (TextView) findViewById(R.id.inner_account_title);
		hintText = (TextView) findViewById(R.id.text_pay_num);
		hintText.setText("选择您要查询的账户");
		if (flagTransfer == 0) {
			titleText.setText("账户查询");
		} else if (flagTransfer == 3) {
			titleText.setText("转账交易查询");
		}
		accountListView2 = (ListView) findViewById(R.id.accountListview);
	}
	
	public void bindItemClick() {
		accountListView2.setOnItemClickListener(new AccountInquiryItemClickListener(this));
	}
	
	public void loadIntentData() {
		Intent iAccount = getIntent();
		Bundle bundle = iAccount.getExtras();
		if (bundle != null) {
			flagTransfer = bundle.getInt("flag_transfer");
			accountCount = bundle.getInt("length");
			// All four arrays get "length" slots. Entries of accounts stay null, and only its
			// length drives the loop.
			accounts = new ServerRequest[accountCount];
			acctNums = new String[accountCount];
			acctTypes = new String[accountCount];
			branchNames = new String[accountCount];
			for (int i = 0; i < accounts.length; i++) {
				acctNums[i] = bundle.getString("acct" + i);
				acctTypes[i] = bundle.getString("acctTyp" + i);
				// A missing "openBrchNm" key gives null, and trim then throws
				// NullPointerException.
				String name = bundle.getString("openBrchNm" + i).trim();
				branchNames[i] = name;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes on 11 without calling setResult, so the code is not passed further up.
		if (resultCode == 11) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);
		loadIntentData();
		bindViews();
		bindAdapter();
		bindItemClick();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
