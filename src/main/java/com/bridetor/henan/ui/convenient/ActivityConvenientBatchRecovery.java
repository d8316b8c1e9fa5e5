/*
 * Screen that lists label and value pairs passed in the starting Intent and offers an OK button
 * that starts the batch repayment step. The extras supply the two text arrays, the balance, the
 * loan account and menuid, which BatchRecoveryClickListener reads to choose the service. Result
 * codes 11 and 16 from screens started later are passed back to the caller, and this screen then
 * closes.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 批量还款
 * 
 */
public class ActivityConvenientBatchRecovery extends ActivityBase {

	Button okButton;

	/**
	 * menuid from the extras; 51 selects a different service type in BatchRecoveryClickListener.
	 */
	int menuId;
	Context context = this;
	TextView titleText;
	String[] leftTexts;
	String[] rightTexts;
	ListView listView;
	ArrayList items;
	SimpleAdapter adapter;
	String acctBal, loanAcct;
	LinearLayout okLayout;
	Bundle extras;

	public void initViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);
		titleText = (TextView) findViewById(R.id.account_title);
		okLayout = (LinearLayout) findViewById(R.id.okLinearLayout);
	}

	public void setOkVisible(boolean visible) {
		okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The Intent must carry extras, or getExtras returns null and the first read throws.
	 */
	public void readExtras() {
		extras = getIntent().getExtras();
		leftTexts = extras.getStringArray("left");
		rightTexts = extras.getStringArray("right");
		acctBal = extras.getString("acctBal");
		menuId = extras.getInt("menuid");
		loanAcct = extras.getString("loanAcct");
	}

	public void setLayoutVisible(boolean visible) {
		okLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds one row per entry in leftTexts, pairing it with the same index in rightTexts, so
	 * rightTexts needs at least as many entries. okButton must already be set by initViews,
	 * because the click listener is attached here.
	 */
	public void initList() {
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < leftTexts.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", leftTexts[i] + ":");
			map.put("RightItemText", rightTexts[i]);
			items.add(map);
		}
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		Common.fixListViewHeight(listView);
		okButton.setOnClickListener(new BatchRecoveryClickListener(this));
	}

	/**
	 * Codes 11 and 16 are both passed back with setResult and close this screen, so the caller
	 * sees the same code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}
	}

	/**
	 * initViews must run before initList because initList uses okButton, and readExtras must run
	 * before it because the rows come from the extras.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_batch_recovery);
		initViews();
		readExtras();
		initList();
		setOkVisible(true);
		setLayoutVisible(false);
	}
}
