/*
 * Lists the deposits found under one account and lets the user pick one. loadData rebuilds
 * parallel arrays from the indexed extras written by ActivityFinancialRegularEntire, and
 * bindAdapter hands this activity to TableListAdapter. A row tap opens
 * ActivityFinancialRegularFullListMsg with that row's account data. A result code of 11 coming
 * back finishes this screen with 11, which closes the flow up to the first screen.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

/**
 * 全部支取确认(用来做是否全部支取结成果列表)
 */
public class ActivityFinancialRegularEntireCheckChild extends ActivityBase {

	ListView listView;
	/**
	 * 签约账号
	 */
	TextView numView;
	/**
	 * 账户种类
	 */
	TextView kindView;
	/**
	 * 开户日期
	 */
	TextView openDateView;
	/**
	 * 到期日
	 */
	TextView dueDateView;
	/**
	 * 子账号
	 */
	TextView sonAccountView;
	/**
	 * 余额
	 */
	TextView balView;
	/**
	 * 状态
	 */
	TextView statusView;
	/**
	 * 子账号编号
	 */
	TextView subAcctView;
	/**
	 * 可用余额
	 */
	TextView avlBalView;
	/**
	 * 确认按钮
	 */
	Button okButton;

	AccountInfo[] accounts = null;
	/**
	 * The string arrays share index i with the extras ending in i, and they stay null when length
	 * is 0 or no extras arrived.
	 */
	String[] kinds = null;
	String[] openDates = null;
	String[] dueDates = null;
	String[] sonAccounts = null;
	String[] balances = null;
	String[] statuses = null;
	String[] subAccts = null;
	String[] avlBals = null;
	String[] rates = null;
	int length = 0;
	/*
	 * 通知类型
	 */
	int noticeFlag;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_child_msg_list);
		initViews();
		// loadData runs before bindAdapter, so the arrays are already filled when the adapter is
		// built with this activity.
		loadData();
		bindAdapter();
	}

	/**
	 * 加载ListView适配器
	 */
	public void bindAdapter() {
		listView.setAdapter(new TableListAdapter(this, context));
		Common.fixListViewHeight(listView);
	}

	/**
	 * 初始化界面模块
	 */
	public void initViews() {
		listView = (ListView) this.findViewById(R.id.acctChildListview);
		// 签约账号
		numView = (TextView) this.findViewById(R.id.child_msg_num);
		numView.setTextColor(Color.BLACK);
	}

	/**
	 * 加载上个页面传过来的数据
	 */
	public void loadData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when "length" is missing, and then no arrays are allocated.
			length = bundle.getInt("length");
			if (length != 0) {
				accounts = new AccountInfo[length];
				kinds = new String[length];
				openDates = new String[length];
				dueDates = new String[length];
				sonAccounts = new String[length];
				balances = new String[length];
				statuses = new String[length];
				subAccts = new String[length];
				avlBals = new String[length];
				rates = new String[length];
				// 签约账号
				for (int i = 0; i < length; i++) {
					// 签约账号
					numView.setText(bundle.getString("balAcct"));
					// 账户种类
					kinds[i] = bundle.getString("acctKind" + i);
					// 开户日期
					openDates[i] = bundle.getString("openDt" + i);
					// 到期日

					dueDates[i] = bundle.getString("dueDt" + i);
					// 子账号
					sonAccounts[i] = bundle.getString("sonAccountNumber" + i);
					// 余额
					balances[i] = bundle.getString("bal" + i);
					// 状态
					statuses[i] = bundle.getString("acctStt" + i);
					// 子账号编号
					subAccts[i] = bundle.getString("acctSub" + i);
					// 可用余额
					avlBals[i] = bundle.getString("avlBal" + i);
					// 利率
					rates[i] = bundle.getString("acctRate" + i);

				}

			}
			// 1 or 2 as chosen on the first screen; forwarded to the detail screen as noticeFlag.
			noticeFlag = bundle.getInt("notice");

			// The row listener is only registered when extras exist, so without them tapping a row
			// does nothing.
			listView.setOnItemClickListener(new OnItemClickListener() {
				@SuppressWarnings("rawtypes")
				@Override
				public void onItemClick(AdapterView<?> arg0, View argl, int arg2, long arg3) {
					// The row's tag is cast to TableListAdapter.ViewHolder, and its accountInfo is
					// cast to ArrayList to be sent as accountInfos; both casts must hold for every
					// row.
					TableListAdapter.ViewHolder viewHolder = (TableListAdapter.ViewHolder) argl.getTag();
					Intent intent = new Intent(ActivityFinancialRegularEntireCheckChild.this,
							ActivityFinancialRegularFullListMsg.class);
					Bundle bundle = new Bundle();
					// "from" 2 marks this list as the caller for the detail screen.
					bundle.putInt("from", 2);
					bundle.putInt("noticeFlag", noticeFlag);
					bundle.putSerializable("accountInfos", (ArrayList) viewHolder.accountInfo);
					intent.putExtras(bundle);
					// The request code 11 is not what onActivityResult checks; only a result code
					// of 11 closes this screen.
					startActivityForResult(intent, 11);
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
