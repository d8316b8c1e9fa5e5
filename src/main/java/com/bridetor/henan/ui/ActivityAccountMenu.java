/*
 * Menu for a single account. It shows the account number and seven entries, each wired to a
 * listener class built with this activity. sendAccountQuery reads the number shown on screen,
 * shows a loading dialog and sends a BalanceRequest through RequestManager, with requestCallback
 * receiving the response. A result code of 11 from a child screen is forwarded and closes this
 * one.
 */
package com.bridetor.henan.ui;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.util.Common;

public class ActivityAccountMenu extends ActivityBase {
	/**
	 * Static, so any value set persists across instances. It is shown only when the screen opens
	 * without extras.
	 */
	static String defaultAcctNum;
	TextView acctNumText;
	RelativeLayout menuItem0Layout;
	RelativeLayout menuItem1Layout;
	RelativeLayout menuItem2Layout;
	RelativeLayout menuItem3Layout;
	RelativeLayout menuItem4Layout;
	RelativeLayout menuItem5Layout;
	RelativeLayout menuItem6Layout;
	private final int maxItems = 4;
	Context context10 = this;
	ProductListener requestCallback = new AccountMenuProductCallback(this);
	int unusedCount;
	
	public void bindViews() {
		acctNumText = (TextView) findViewById(R.id.in_menu_num);
		acctNumText.setTextColor(Color.BLACK);
		menuItem0Layout = (RelativeLayout) findViewById(R.id.in_menu0);
		menuItem1Layout = (RelativeLayout) findViewById(R.id.in_menu1);
		menuItem2Layout = (RelativeLayout) findViewById(R.id.in_menu2);
		menuItem3Layout = (RelativeLayout) findViewById(R.id.in_menu3);
		menuItem4Layout = (RelativeLayout) findViewById(R.id.in_menu4);
		menuItem5Layout = (RelativeLayout) findViewById(R.id.in_menu5);
		menuItem6Layout = (RelativeLayout) findViewById(R.id.in_menu6);
	}
	
	public void showAccountNum() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String accountNum = bundle.getString("in_menu_acctnum");
			acctNumText.setText(accountNum);
		} else {
			acctNumText.setText(defaultAcctNum);
		}
	}
	
	/**
	 * Entries 5 and 6 use listener classes named after the deal-list and detail-search screens,
	 * unlike the numbered 0–4 listeners.
	 */
	public void bindClicks() {
		menuItem0Layout.setOnClickListener(new MenuItem0ClickListener(this));
		menuItem1Layout.setOnClickListener(new MenuItem1ClickListener(this));
		menuItem2Layout.setOnClickListener(new MenuItem2ClickListener(this));
		menuItem3Layout.setOnClickListener(new MenuItem3ClickListener(this));
		menuItem4Layout.setOnClickListener(new MenuItem4ClickListener(this));
		menuItem5Layout.setOnClickListener(new AccountMenuDealListListener(this));
		menuItem6Layout.setOnClickListener(new AccountMenuDetailSearchListener(this));
	}

	/**
	 * Takes the account number from acctNumText, so showAccountNum must have run before this is
	 * called.
	 */
	public final void sendAccountQuery() {
		Common.showLoadingDialogWithListeners(context10);
		BalanceRequest request = new BalanceRequest();
		String accountNum = acctNumText.getText().toString();
		request.account = accountNum;
		String password = "";
		request.queryPassword = password;
		RequestManager.getInstance().sendRequest(request,
				requestCallback);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding 11 lets each screen in the chain close in turn.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_in_menu);
		bindViews();
		showAccountNum();
		bindClicks();
	}
}
