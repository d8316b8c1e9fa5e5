/*
 * Shows a successful charge. The mobile number, account, shown and paid amounts, and title are
 * read from intent extras into text views, and ChargeOkClick handles the OK button. Pressing back
 * sets result 23 and finishes, the same code the fail and timeout screens return.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;

public class ActivityChargeOK extends ActivityBase {

	private TextView mobileView, acctView, showAmountView, payAmountView;

	private Button okButton;

	TextView titleView;

	private Context activityContext = this;

	public void initViews() {
		okButton = (Button) findViewById(R.id.chargeok_button);
		mobileView = (TextView) findViewById(R.id.chargeok_mobile);
		acctView = (TextView) findViewById(R.id.chargeok_acct);
		showAmountView = (TextView) findViewById(R.id.chargeok_show);
		payAmountView = (TextView) findViewById(R.id.chargeok_pay);
		titleView = (TextView) findViewById(R.id.charge_ok_title);
	}

	public void setListeners() {
		okButton.setOnClickListener(new ChargeOkClick(this));
	}

	public void fillData() {
		Bundle bundle = getIntent().getExtras();
		// With no extras the views keep their layout text. A missing key gives null from
		// getString.
		if (bundle != null) {
			mobileView.setText(bundle.getString("mobile"));
			acctView.setText(bundle.getString("acct"));
			showAmountView.setText(bundle.getString("viewShowAmt"));
			payAmountView.setText(bundle.getString("viewPayAmt"));
			titleView.setText(bundle.getString("title"));
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_ok);
		initViews();
		setListeners();
		fillData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reacts to the first back press only. It still returns false, so the key is not reported
		// as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
