/*
 * Lists a credit card's bill entries that have not yet appeared on a statement. onCreate reads the
 * card, date and status from the intent, sends one query with rtn_ind "0", then posts a
 * scroll-to-top. Replies go to the callback held in listener. refreshList rebinds a new adapter
 * built on this activity and resizes the list. The "more" button starts hidden and uses
 * BillNoAppearMonthRefreshListener. Result code 11 from a child is forwarded before closing.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.Hashtable;

public class ActivityCreditBillNoAppearMonth extends ActivityBase {
	Context context = this;
	String acctNo;
	private Button moreButton;
	String date;
	String stt;
	int unusedIndex;

	/**
	 * Created with the activity and reused by every call to queryBills.
	 */
	LoginListener listener = new BillNoAppearMonthCallback(this);

	public void scrollToTop() {
		// The scroll view is looked up here, so this must run after setContentView. Posting defers
		// the scroll until work already queued on the UI thread, such as layout, has run.
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new BillNoAppearMonthScrollTask(this));
	}

	/**
	 * infoFlag goes into rtn_ind; the first load passes "0".
	 */
	public void queryBills(final String infoFlag) {
		Common.showLoadingDialogWithListeners(context);
		String[][] values = new String[8][2];
		values[0][0] = "serviceType";
		values[0][1] = "MBS3001680";
		values[1][0] = "cardno";
		values[1][1] = acctNo;
		values[2][0] = "option";
		values[2][1] = "L";
		values[3][0] = "rtn_ind";
		values[3][1] = infoFlag;
		values[4][0] = "val_date";
		values[4][1] = "0";
		values[5][0] = "pur_date";
		values[5][1] = "0";
		values[6][0] = "enq_flag";
		values[6][1] = "1";
		values[7][0] = "channel";
		values[7][1] = "02";

		final RawRequest msg = new RawRequest(values);
		RequestManager.getInstance().sendRequest(msg, this.listener);
	}

	ArrayList<Hashtable<String, String>> items;
	ScrollView scrollView;
	TextView acctView;
	TextView sttView;
	TextView dateView;
	ListView billList;

	public void initViews() {
		final Bundle extras = getIntent().getExtras();
		acctNo = extras.getString("acct");
		date = extras.getString("date");
		stt = extras.getString("stt");
		acctView = (TextView) findViewById(R.id.credit_acct);
		dateView = (TextView) findViewById(R.id.credit_date);
		sttView = (TextView) findViewById(R.id.credit_stt);
		acctView.setText(acctNo);
		sttView.setText(stt);
		dateView.setText(date);

		billList = (ListView) findViewById(R.id.acctChildListviewleft);
		billList.setOnItemClickListener(new BillNoAppearMonthItemClickListener(
				this));

		moreButton = (Button) findViewById(R.id.more_button);
		// Hidden at start, so its refresh listener cannot fire until something makes the button
		// visible.
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new BillNoAppearMonthRefreshListener(this));
	}

	public void refreshList() {
		// A fresh adapter replaces the old one on every refresh. The height fix comes after
		// setAdapter so it measures the new rows.
		billList.setAdapter(new BillNoAppearMonthAdapter(this, context));
		Common.fixListViewHeight(billList);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.credit_bill_no_appear_month);
		// items is created before the first query is sent.
		items = new ArrayList();
		initViews();
		queryBills("0");
		// Runs last, after the content view exists and the query has been sent.
		scrollToTop();
	}
}
