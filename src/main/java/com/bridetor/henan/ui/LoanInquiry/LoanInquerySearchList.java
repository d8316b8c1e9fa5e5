/*
 * Shows a list of loan records that an earlier screen fetched and passed in the intent, one row
 * per record with a date on the left and an amount on the right. onCreate reads the extras and
 * converts each raw record into a map with LoanRecordParser. It then copies the two needed fields
 * of each map into displayItems, which backs the list adapter. queryRecords sends a request for
 * another page, and its reply goes to AccountListResultCallback. A result code 11 from a child
 * screen closes this screen as well.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class LoanInquerySearchList extends ActivityBase {

	SimpleAdapter adapter;
	// 定义要显示的数据结构
	ArrayList<HashMap<String, Object>> displayItems;
	// 菜单具体选项
	public String[] menuTitles = { "还款明细查询", "还款计划查询", "逾期明细查询" };

	int menuIndex;

	TextView acctView;
	TextView typeView;
	Button searchButton;
	String acctNum;
	String loanType;

	ListView listView;

	/**
	 * records holds every parsed record, while displayItems holds only the two displayed columns
	 * and is the list the adapter reads.
	 */
	ArrayList<HashMap<String, Object>> records;
	TextView menuTitleView;

	// 总记录数
	int recordCount;
	/**
	 * pageSize and pageStart are sent in queryRecords as the page length and the 1-based start
	 * position.
	 */
	public int pageSize = 5;
	// 从第几页开始
	int pageStart = 1;
	String serviceType;
	String startDate;
	String endDate;

	Context context = this;

	public void initViews() {
		searchButton = (Button) findViewById(R.id.loan_search_button);
		acctView = (TextView) findViewById(R.id.loan_search_acct);
		typeView = (TextView) findViewById(R.id.loan_inquery_type);

		menuTitleView = (TextView) findViewById(R.id.text_loan_menu);

		Bundle bundle = this.getIntent().getExtras();

		menuIndex = bundle.getInt("menu");
		// Menu 1 shows the first title; a value of 0 or above 3 throws an index error here.
		menuTitleView.setText(menuTitles[menuIndex - 1]);
		acctNum = bundle.getString("loan_menu_acctnum");
		acctView.setText(acctNum);
		loanType = bundle.getString("loan_menu_type");
		typeView.setText(loanType);
		recordCount = bundle.getInt("turnPageTotalQnt");
		startDate = bundle.getString("stDate");
		endDate = bundle.getString("endDate");
		serviceType = bundle.getString("serviceType");

		records = new ArrayList<HashMap<String, Object>>();
		displayItems = new ArrayList<HashMap<String, Object>>();

		// Each record arrives as its own string array under the keys right0, right1 and so on, up
		// to the count in turnPageTotalQnt. A missing count reads as 0 and leaves the list empty.
		for (int i = 0; i < recordCount; i++) {

			String[] tmp = bundle.getStringArray("right" + i);
			HashMap<String, Object> map = LoanRecordParser.getInstance()
					.toMap(tmp, menuIndex);
			records.add(map);
		}
		
		// Rows are added before the adapter is created, so the first layout already includes every
		// record.
		addRows(records.size());
		
		listView = (ListView) findViewById(R.id.acctMagList);
		adapter = new SimpleAdapter(this, displayItems,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		
		Common.fixListViewHeight(listView);
		
		// When the extras set isover, the button wired to LoadMoreClickListener is removed from
		// the layout.
		boolean isover = bundle.getBoolean("isover");
		if (isover) {
			searchButton.setVisibility(Button.GONE);
		}
	}

	/**
	 * If the intent carries a non-empty search_acct, the title, account and type are taken from
	 * that intent. Otherwise the stored acctNum and loanType are used. With no extras at all, only
	 * the account text is reset.
	 */
	public void refreshFromIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		acctView.setTextColor(Color.BLACK);
		if (bundle != null) {
			if (!Common.isEmpty(bundle.getString("search_acct"))) {
				menuTitleView.setText(bundle.getString("menu"));
				acctView.setText(bundle.getString("loan_menu_acctnum"));
				typeView.setText(bundle.getString("loan_menu_type"));
			} else {
				acctView.setText(acctNum);
				typeView.setText(loanType);
			}
		} else {
			acctView.setText(acctNum);
		}
	}

	public void bindListeners() {
		listView.setOnItemClickListener(new ListItemClickListener(this));
		searchButton.setOnClickListener(new LoadMoreClickListener(this));
	}

	/**
	 * Sends six parameters for the next page, using the current pageStart and pageSize together
	 * with the service type and date range received at start.
	 */
	public void queryRecords() {
		Common.showLoadingDialogWithListeners(context);
		String[][] params = new String[6][2];
		params[0][0] = "serviceType";
		params[0][1] = serviceType;
		params[1][0] = "loanAcct";
		params[1][1] = acctNum;
		params[2][0] = "bgnDt";
		params[2][1] = startDate;
		params[3][0] = "endDt";
		params[3][1] = endDate;
		params[4][0] = "turnPageBgnPos";
		params[4][1] = pageStart + "";
		params[5][0] = "turnPageShowQnt";
		params[5][1] = pageSize + "";

		RawRequest request = new RawRequest(params);
		RequestManager.getInstance().sendRequest(request, responseCallback);
	}

	/**
	 * Appends additional rows taken from records starting at index pageStart - 1. For example,
	 * with pageStart 1 and additional 5 it copies records 0 to 4. Menu 3 reads the ctrctRepayDt
	 * and ctrctRepayAmt keys; every other menu reads repayDt and repayAmt. records must hold at
	 * least pageStart - 1 + additional entries.
	 */
	public void addRows(int additional) {

		if (menuIndex == 3) {
			for (int i = 0; i < additional; i++) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put(
						"LeftItemText",
						records.get(pageStart + i - 1).get(
								"ctrctRepayDt"));
				item.put(
						"RightItemText",
						records.get(pageStart + i - 1).get(
								"ctrctRepayAmt"));
				displayItems.add(item);
			}
		} else {
			for (int i = 0; i < additional; i++) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put(
						"LeftItemText",
						records.get(pageStart + i - 1).get(
								"repayDt"));
				item.put(
						"RightItemText",
						records.get(pageStart + i - 1).get(
								"repayAmt"));
				displayItems.add(item);
			}
		}
	}

	/**
	 * Built once per activity and reused for every page request.
	 */
	LoginListener responseCallback = new AccountListResultCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loan_query_search_list);
		initViews();
		bindListeners();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// After the state is saved, the header texts currently shown are copied back into acctNum
		// and loanType, so refreshFromIntent falls back to those values.
		acctNum = acctView.getText().toString();
		loanType = typeView.getText().toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is passed on to the screen that opened this one before this screen closes.
		if (resultCode == 11) {
			this.setResult(11);
			this.finish();
		}
	}

}
