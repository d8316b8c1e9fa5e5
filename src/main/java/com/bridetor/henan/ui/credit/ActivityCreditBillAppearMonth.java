/*
 * Shows a credit card's account, date and status from the launching intent. When the "beforeIDex"
 * extra is 1, it immediately queries the current month's bill; otherwise it only reveals the total
 * panel. Queries are built as key/value pairs, wrapped in a RawRequest and sent through the shared
 * RequestManager, with replies going to the callback held in listener. A result code of 11 from a
 * child screen is passed back up and closes this screen as well.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityCreditBillAppearMonth extends ActivityBase {
	Context context = this;
	String acctNo;
	String date;
	String stt;
	String pyeName;
	int beforeIndex;
	TextView acctView;
	TextView dateView;
	TextView sttView;
	TextView loadingView;
	Button okButton;
	int unusedIndex;
	int unusedCount;

	/**
	 * One callback per activity instance, reused for every query this screen sends.
	 */
	LoginListener listener = new BillMonthCallback(this);

	public void initViews() {
		final Bundle bundle = getIntent().getExtras();
		acctNo = bundle.getString("acct");
		date = bundle.getString("date");
		stt = bundle.getString("stt");
		// The key is spelled "beforeIDex". If the launcher omits it, getInt returns 0, no query
		// runs and the total panel is shown instead.
		beforeIndex = bundle.getInt("beforeIDex");
		pyeName = bundle.getString("pyeNm");
		acctView = (TextView) findViewById(R.id.credit_acct);
		dateView = (TextView) findViewById(R.id.credit_date);
		sttView = (TextView) findViewById(R.id.credit_stt);
		acctView.setText(acctNo);
		dateView.setText(date);
		sttView.setText(stt);

		loadingView = (TextView) findViewById(R.id.spinner);
		Common.setClickAction(this.context, loadingView, true, false);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new BillAppearMonthClickListener(this));

		// The month is zero-padded, so month 3 becomes "03" after the four-digit year, giving a
		// six-character tran_ym.
		if (beforeIndex == 1) {
			// query the bill of the current year and month
			queryBill(
					"",
					new StringBuilder(String.valueOf(Common.getYear()))
							.append(Common.padTwoDigits(Common.getMonth()))
							.toString(), "MBS3001670");
		} else {
			((LinearLayout) findViewById(R.id.totalLinearLayout))
					.setVisibility(View.VISIBLE);
		}

	}

	public void queryBill(final String cardNb,
			final String tranYm,
			final String serviceType) {
		Common.showLoadingDialogWithListeners(context);
		// Each row is a key and its value; the card number sent is acctNo from the intent.
		String[][] payload = new String[7][2];
		payload[0][0] = "serviceType";
		payload[0][1] = serviceType;
		payload[1][0] = "cardno";
		payload[1][1] = acctNo;
		payload[2][0] = "pin_flag";
		payload[2][1] = "0";
		payload[3][0] = "tran_ym";
		payload[3][1] = tranYm;
		payload[4][0] = "option";
		payload[4][1] = "0";
		payload[5][0] = "PUR_DATE";
		payload[5][1] = "L";
		payload[6][0] = "channel";
		payload[6][1] = "02";
		final RawRequest msg = new RawRequest(payload);
		// The reply arrives asynchronously at listener; this method returns as soon as the request
		// is handed off.
		RequestManager.getInstance().sendRequest(msg, this.listener);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 closes the whole chain: setting it before finish lets each parent screen
		// see 11 and close in turn.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.credit_billing_date_set);
		initViews();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
