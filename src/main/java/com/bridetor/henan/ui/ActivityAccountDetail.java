/*
 * Shows one account's number, status, total balance and available balance from intent extras.
 * Without extras it falls back to static defaults. onSaveInstanceState copies the shown texts into
 * those statics, so a later instance opened without extras shows the last saved values.
 */
package com.bridetor.henan.ui;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class ActivityAccountDetail extends ActivityBase {
	/**
	 * Static, so every instance shares these values; saveState overwrites them.
	 */
	static String defaultBalAcct = "";
	static String defaultStatus = "正常";
	static String defaultTotal = "0";
	static String defaultUse = "0";
	TextView balNumText;
	TextView statusText;
	TextView totalText;
	TextView useText;
	private Button unusedButton;
	private Context context6 = this;

	private void bindViews() {
		balNumText = (TextView) findViewById(R.id.in_bal_num);
		balNumText.setTextColor(Color.BLACK);
		useText = (TextView) findViewById(R.id.in_bal_use);
		totalText = (TextView) findViewById(R.id.in_bal_total);
		totalText.setTextColor(Color.BLACK);
		statusText = (TextView) findViewById(R.id.in_bal_stt);
	}

	public void showDetails() {
		Intent iObtain = getIntent();
		Bundle bundle = iObtain.getExtras();
		if (bundle != null) {
			// Both balances are normalized by Common.normalizeDecimal, then formatted by
			// Common.formatMoneyTwo, before 元 is appended.
			String acctBal = Common.normalizeDecimal(bundle.getString("bal"));
			acctBal = Common.formatMoneyTwo(acctBal);
			String avlBal = Common.normalizeDecimal(bundle.getString("avlBal"));
			avlBal = Common.formatMoneyTwo(avlBal);
			String balAcct = bundle.getString("balAcct");
			String acctSt = bundle.getString("acctSt");
			balNumText.setText(balAcct);
			statusText.setText(acctSt);
			String big = acctBal;
			totalText.setText(big + "元");
			String small = avlBal;
			useText.setText(small + "元");
		} else {
			// Saved texts already include 元, so restoring them adds no suffix; the initial "0"
			// defaults show without one.
			balNumText.setText(defaultBalAcct);
			statusText.setText(defaultStatus);
			totalText.setText(defaultTotal);
			useText.setText(defaultUse);
		}
		String status = statusText.getText().toString();
		String avlBal = useText.getText().toString();
		// Colours the available-balance text by the raw "bal" value, not "avlBal". parseFloat
		// throws on null or non-numeric text, and "-12.50" turns it red while "0" turns it green.
		if (bundle != null) {
			String bal = bundle.getString("bal");
			float amt = Float.parseFloat(bal);
			if (amt >= 0.0f) {
				useText.setTextColor(Color.GREEN);
			} else {
				useText.setTextColor(Color.RED);
			}
		}
		// The default status is "正常", so a screen without extras shows it in green.
		if (status.equals("正常")) {
			statusText.setTextColor(Color.GREEN);
		} else {
			statusText.setTextColor(Color.RED);
		}
	}

	public void saveState() {
		defaultBalAcct = balNumText.getText().toString();
		defaultStatus = statusText.getText().toString();
		defaultTotal = totalText.getText().toString();
		defaultUse = useText.getText().toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_in_bal);
		bindViews();
		showDetails();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
}
