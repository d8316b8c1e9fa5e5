/*
 * Result screen of the appointment query. onCreate finds the list and title views, copies the
 * record count and the string arrays from the intent extras, and only then builds
 * WithdrawQueryAdapter with this activity. Without extras the arrays stay null and recordCount
 * stays 0.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

/**
 * 
 * 预约查询结果界面
 *
 */

public class ActivityWithdrawQueryList extends ActivityBase {
	
	boolean loaded = false;
	TextView payNumView;
	/**
	 * amounts, residIds, expiries, statuses and memos come from the tranAmt, resid, expr, stt and
	 * memo extras, in that pairing.
	 */
	String[] amounts;
	String[] residIds;
	private ListView listView;
	int recordCount = 0;
	TextView balanceView;
	String[] expiries;
	String[] statuses;
	String[] memos;
	TextView feeView;
	TextView statusView;
	TextView memoView;
	private Context context = this;
	TextView titleView;

	public void initAdapter() {
		WithdrawQueryAdapter adapter = new WithdrawQueryAdapter(this ,context);
		listView.setAdapter(adapter);
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.accountListview);
		titleView = (TextView)findViewById(R.id.inner_account_title);
		titleView.setText("预约查询");
		TextView titleView1 = (TextView)findViewById(R.id.text_pay_num);
		titleView1.setText("预约信息");
		
	}

	public void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			recordCount = bundle.getInt("length");
			amounts = bundle.getStringArray("tranAmt");
			residIds = bundle.getStringArray("resid");
			expiries = bundle.getStringArray("expr");
			statuses = bundle.getStringArray("stt");
			memos = bundle.getStringArray("memo");
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);
		initViews();
		initData();
		// Must run after initData so the fields are filled before the adapter is built with this
		// activity.
		initAdapter();
	}

}
