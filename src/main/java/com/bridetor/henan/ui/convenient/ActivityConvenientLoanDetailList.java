/*
 * Loan detail screen for one account that shows the account, date and status passed in and loads
 * paged detail rows from the server. loadPage sends a request for the page numbered pageNo, and
 * the shared LoanDetailCallback handles the reply; the adapter, the more button listener and the
 * scroll task all receive this activity. refresh re-binds the adapter after new data arrives.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 贷款明细
 */
public class ActivityConvenientLoanDetailList extends ActivityBase {

	/**
	 * 全局变量
	 */
	String tag;

	Context context = this;
	/**
	 * Created with the instance and reused for every page request, so all replies reach the same
	 * callback.
	 */
	LoginListener listener = new LoanDetailCallback(this);

	// Layouts

	ScrollView scrollView;

	LoanDetailAdapter adapter;
	ListView listView;
	Button moreButton;

	/**
	 * Labels for the three kinds of detail entry.
	 */
	String[] titles = { "发放", "还本", "还息" };

	TextView creditAcct;

	TextView creditDate;

	TextView creditStt;

	// Request info
	int pageNo = 1;
	String acct;
	String date;
	String stt;

	/**
	 * Rows collected across pages; onCreate creates it before the first request goes out.
	 */
	ArrayList<Hashtable<String, String>> items;

	public void initScroll() {
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new LoanDetailScrollTask(this));
	}

	/**
	 * Reads the account, date and status from the extras and shows them; the more button gets a
	 * listener tied to this activity.
	 */
	public void initViews() {
		listView = (ListView) findViewById(R.id.acctChildListviewleft);
		adapter = new LoanDetailAdapter(this, context);
		Bundle extras = getIntent().getExtras();
		acct = extras.getString("acct");
		date = extras.getString("date");
		stt = extras.getString("stt");
		creditAcct = (TextView) findViewById(R.id.credit_acct);
		creditDate = (TextView) findViewById(R.id.credit_date);
		creditStt = (TextView) findViewById(R.id.credit_stt);
		creditAcct.setText(acct);
		creditDate.setText(date);
		creditStt.setText(stt);

		moreButton = (Button) findViewById(R.id.trans_more_button);
		moreButton.setOnClickListener(new LoanDetailMoreClickListener(this));
	}

	/**
	 * Sets the adapter again, notifies it of new data, and lets Common.fixListViewHeight size the
	 * list, which sits inside a ScrollView.
	 */
	public void refresh() {
		listView.setAdapter(adapter);
		listView.invalidate();
		adapter.notifyDataSetChanged();
		Common.fixListViewHeight(listView);
	}

	/**
	 * Requests 10 rows starting at position pageNo; the password fields are empty and chkPwdFlag
	 * is "0".
	 */
	public final void loadPage() {
		Common.showLoadingDialogWithListeners(this);
		String[][] params = new String[7][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3001650";
		params[1][0] = "cardNb";
		params[1][1] = acct;
		params[2][0] = "chkPwdFlag";
		params[2][1] = "0";
		params[3][0] = "pwdTyp";
		params[3][1] = "";
		params[4][0] = "pwd";
		params[4][1] = "";
		params[5][0] = "turnPageBgnPos";
		// The page number is sent as text, so a pageNo of 2 becomes "2".
		params[5][1] = pageNo + "";
		params[6][0] = "turnPageShowQnt";
		params[6][1] = "10";

		RawRequest req = new RawRequest(params);
		RequestManager.getInstance().sendRequest(req, listener);
	}

	/**
	 * Only code 11 is passed back to the caller and closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	/**
	 * items and the views are set up before loadPage sends the first request; the scroll task is
	 * posted afterwards, so it runs once the current layout pass is done.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_loan_detail_list);
		acct = getIntent().getExtras().getString("acct");
		items = new ArrayList();
		initViews();
		loadPage();
		initScroll();
	}

}
