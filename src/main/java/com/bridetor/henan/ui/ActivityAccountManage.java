/*
 * Lists the user's accounts for management, with an add button. onCreate fills the arrays from the
 * launching intent, then attaches the adapter, item-click and add listeners, each built with this
 * activity. A result code of 13 reloads the arrays from the returned intent and installs a new
 * adapter, while 11 is forwarded upward.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;

public class ActivityAccountManage extends ActivityBase {
	/**
	 * Same value as the result code that onActivityResult treats as a refresh.
	 */
	public static final int REQUEST_REFRESH = 13;
	ListView accountListView3;
	TextView unusedTextB;
	TextView unusedTextC;
	TextView unusedTextD;
	Button addButton;
	Context context8 = this;
	ServerRequest[] accounts = null;
	String[] acctNums = null;
	String[] acctTypes = null;
	String[] branchNames = null;
	int accountCount = 0;
	Context contextRef = this;

	public void bindAdapter() {
		AccountManageAdapter adapter = new AccountManageAdapter(this, contextRef);
		accountListView3.setAdapter(adapter);
	}

	/**
	 * Rebuilds every array from the given intent, replacing the old ones. A null intent throws on
	 * getExtras, and a bundle lacking "length" yields zero accounts.
	 */
	public void loadAccounts(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			accountCount = bundle.getInt("length");
			accounts = new ServerRequest[accountCount];
			acctNums = new String[accountCount];
			acctTypes = new String[accountCount];
			branchNames = new String[accountCount];
			for (int i = 0; i < accountCount; i++) {
				acctNums[i] = bundle.getString("acct" + i);
				acctTypes[i] = bundle.getString("acctTyp" + i);
				String name = bundle.getString("openBrchNm" + i);
				// Branch names are trimmed here, but loadAccountsFromExtras stores them untrimmed.
				branchNames[i] = name.trim();
			}
		}
	}

	public void bindViews() {
		accountListView3 = (ListView) findViewById(R.id.acctMagList);
		addButton = (Button) findViewById(R.id.acct_mag_add);
	}

	public void bindItemClick() {
		accountListView3.setOnItemClickListener(new AccountManageItemClickListener(this));
	}

	public void loadAccountsFromExtras() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			accountCount = bundle.getInt("length");
			accounts = new ServerRequest[accountCount];
			acctNums = new String[accountCount];
			acctTypes = new String[accountCount];
			branchNames = new String[accountCount];
			for (int i = 0; i < accountCount; i++) {
				acctNums[i] = bundle.getString("acct" + i);
				acctTypes[i] = bundle.getString("acctTyp" + i);
				String name = bundle.getString("openBrchNm" + i);
				branchNames[i] = name;
			}
		}
	}

	public void bindAddButton() {
		addButton.setOnClickListener(new AccountAddClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// Forwarding 11 lets the parent screen close as well.
			setResult(11);
			finish();
		} else if (resultCode == 13) {
			// The arrays are replaced first, so the new adapter built next reads the refreshed
			// accounts.
			loadAccounts(data);
			AccountManageAdapter adapter = new AccountManageAdapter(this, context8);
			adapter.notifyDataSetChanged();
			accountListView3.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inquiry_list);
		bindViews();
		loadAccountsFromExtras();
		bindAdapter();
		bindItemClick();
		bindAddButton();
	}
}
