/*
 * The result list for the 大海卡 queries. onCreate reads the first page of records from the extras
 * and turns them into display rows. It then binds the adapter, the row tap and the more button.
 * Each further page is requested by queryRecords from pageStart, and MoreResultCallback appends it
 * to records and displayItems, which must stay in the same order because a row tap indexes records
 * by position. Result code 11 from the repayment is passed up and closes the list.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大海卡查询结果列表. Extra "menu": 0 贷款明细, 1 还款明细 (from OceanLoanInquerySearch), 2 the card's
 * loans (from ActivityInnerSearch); the records come as "right0", "right1", ... in CardInfoParser's
 * order. A loan of menu 2 opens the repayment.
 */
public class OceanLoanInquerySearchList extends ActivityBase {
	/**
	 * Indexed by the menu extra, so the menu must be 0, 1 or 2.
	 */
	public String[] menuNames = new String[] { "贷款明细查询", "还款明细查询", "大海卡贷款" };
	int menuIndex;
	String acctNo, acctType;
	String serviceType, startDate, endDate;
	int recordCount;
	/**
	 * pageStart counts from 1. The first page arrives with the intent, and LoadMoreClickListener
	 * adds pageSize before each request.
	 */
	public int pageSize = 5;
	int pageStart = 1;

	TextView menuText, acctText, typeText;
	Button moreButton;
	ListView listView;
	SimpleAdapter adapter;
	ArrayList<String[]> records;
	ArrayList<HashMap<String, Object>> displayItems;

	Context context = this;
	/**
	 * One callback per screen, reused for every further page.
	 */
	LoginListener moreCallback = new MoreResultCallback(this);

	public void bindViews() {
		menuText = (TextView) findViewById(R.id.text_loan_menu);
		acctText = (TextView) findViewById(R.id.loan_search_acct);
		typeText = (TextView) findViewById(R.id.loan_inquery_type);
		moreButton = (Button) findViewById(R.id.loan_search_button);
		listView = (ListView) findViewById(R.id.acctMagList);
	}

	public void readExtras() {
		Bundle extras = getIntent().getExtras();
		menuIndex = extras.getInt("menu");
		menuText.setText(menuNames[menuIndex]);
		acctNo = extras.getString("loan_menu_acctnum");
		acctText.setText(acctNo);
		acctType = extras.getString("loan_menu_type");
		typeText.setText(acctType);
		// The number of right entries in the extras, read under the key turnPageTotalQnt.
		recordCount = extras.getInt("turnPageTotalQnt");
		serviceType = extras.getString("serviceType");
		startDate = extras.getString("stDate");
		endDate = extras.getString("endDate");
		records = new ArrayList<String[]>();
		displayItems = new ArrayList<HashMap<String, Object>>();
		// Reads right0 up to right(n-1). A missing entry adds null, and addRows then throws.
		for (int i = 0; i < recordCount; i++) {
			records.add(extras.getStringArray("right" + i));
		}
		// Rows are built before initList so the adapter starts with the first page.
		addRows(records.size());
		// isover is set when the server holds more records than this first page.
		if (!extras.getBoolean("isover")) {
			moreButton.setVisibility(Button.GONE);
		}
	}

	public void initList() {
		adapter = new SimpleAdapter(this, displayItems, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" },
				new int[] { R.id.LeftItemText, R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		Common.fixListViewHeight(listView);
		listView.setOnItemClickListener(new LoanItemClickListener(this));
		moreButton.setOnClickListener(new LoadMoreClickListener(this));
	}

	/**
	 * Appends the display rows of the last `additional` records: date and amount of a detail, or
	 * account and balance of a loan.
	 */
	public void addRows(int additional) {
		// For example, with 5 records and additional 5 this covers indexes 0 to 4. After a further
		// page of 3, a call with 3 covers 5 to 7.
		for (int i = records.size() - additional; i < records.size(); i++) {
			String[] record = records.get(i);
			HashMap<String, Object> item = new HashMap<String, Object>();
			if (menuIndex == 2) {
				// For a loan this shows loanAcct and loanBal, the positions CardInfoParser gives
				// menu 2.
				item.put("LeftItemText", record[1]);
				item.put("RightItemText", record[2] + "元");
			} else {
				// Menu 0 shows repayDt at index 1 and menu 1 shows ctrctRepayDt at index 0. Index
				// 2 is the amount in both.
				item.put("LeftItemText", Common.toDashDate(record[menuIndex == 0 ? 1 : 0]));
				item.put("RightItemText", record[2] + "元");
			}
			displayItems.add(item);
		}
	}

	/**
	 * Asks for the page that starts at pageStart; the reply goes to moreCallback.
	 */
	public void queryRecords() {
		Common.showLoadingDialogWithListeners(context);
		String[][] params;
		// Menu 2 sends 4 pairs with the account as accNb. The detail menus send 6 pairs with
		// loanAcct and the date range read from the extras.
		if (menuIndex == 2) {
			params = new String[4][2];
			params[1][0] = "accNb";
			params[1][1] = acctNo;
		} else {
			params = new String[6][2];
			params[1][0] = "loanAcct";
			params[1][1] = acctNo;
			params[4][0] = "bgnDt";
			params[4][1] = startDate;
			params[5][0] = "endDt";
			params[5][1] = endDate;
		}
		params[0][0] = "serviceType";
		params[0][1] = serviceType;
		params[2][0] = "turnPageBgnPos";
		// The page start and size are sent as decimal strings.
		params[2][1] = pageStart + "";
		params[3][0] = "turnPageShowQnt";
		params[3][1] = pageSize + "";
		RequestManager.getInstance().sendRequest(new RawRequest(params), moreCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 from the repayment screen is passed up before closing, so the query menu and the
		// card menu close as well.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_query_search_list);

		bindViews();
		// bindViews, readExtras and initList must run in this order, since each uses what the one
		// before it set.
		readExtras();
		initList();
	}
}
