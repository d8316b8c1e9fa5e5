/*
 * Menu for one loan account that shows the account, date and status from the extras and offers two
 * choices. Each card gets a click listener built with this activity. queryCard sends a card query,
 * and the shared QueryResultCallback handles the reply; result code 11 from later screens is
 * passed up and closes this menu.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 贷款查询，明细查询或者，我要还款的菜单
 * 
 */
public class ActivityConvenientQueryMenu extends ActivityBase {

	String acct, stt, date;
	TextView acctText, sttText, dateText;

	LinearLayout card0Layout;
	LinearLayout card1Layout;
	Context context = this;
	/**
	 * Created with the instance and reused for every request from queryCard.
	 */
	LoginListener listener = new QueryResultCallback(this);

	/**
	 * The extras must be present; the account, date and status read here are shown and acct is
	 * later sent by queryCard.
	 */
	public void initViews() {
		Bundle extras = getIntent().getExtras();
		acct = extras.getString("acct");
		date = extras.getString("date");
		stt = extras.getString("stt");
		acctText = (TextView) findViewById(R.id.credit_acct);
		dateText = (TextView) findViewById(R.id.credit_date);
		sttText = (TextView) findViewById(R.id.credit_stt);
		acctText.setText(acct);
		dateText.setText(date);
		sttText.setText(stt);
		card0Layout = (LinearLayout) findViewById(R.id.credit_0);
		card1Layout = (LinearLayout) findViewById(R.id.credit_1);
	}

	/**
	 * Relies on initViews having found both card layouts.
	 */
	public void bindClicks() {
		card0Layout.setOnClickListener(new MenuClickListener(this));
		card1Layout.setOnClickListener(new LoanQueryClickListener(this));
	}

	/**
	 * Only code 11 is passed back with setResult before closing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_query);
		initViews();
		bindClicks();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Sends the card query with cardNb set to acct and chkPwdFlag "0", showing the loading dialog
	 * first.
	 */
	public final void queryCard() {
		Common.showLoadingDialogWithListeners(this);
		String[][] params = new String[3][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3001580";
		params[1][0] = "cardNb";
		params[1][1] = acct;
		params[2][0] = "chkPwdFlag";
		params[2][1] = "0";
		RawRequest req = new RawRequest(params);
		RequestManager.getInstance().sendRequest(req, listener);
	}

}
