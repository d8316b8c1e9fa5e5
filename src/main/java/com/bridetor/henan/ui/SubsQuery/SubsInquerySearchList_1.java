/*
 * Shows a share account's query results as date/amount rows. initViews copies the account, date
 * range, menu and service type from the intent extras. It turns each right<i> array into a field
 * map through SubsQueryFieldMapper, stores the maps in records and copies one pair per record into
 * displayItems for the list adapter. requestPage sends the stored range plus pageStart and
 * pageSize to RequestManager, and the reply goes to responseHandler.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

/**
 * 股金查询
 *
 */
public class SubsInquerySearchList_1 extends ActivityBase {

	TextView typeView;
	TextView acctView;
	
	String acctNum;
	
	String acctType;
	TextView menuTitleView;
	
	Button searchButton;
	
	Context context = this;
	
	/**
	 * Created in the constructor, so it exists before any requestPage call.
	 */
	LoginListener responseHandler;
	
	SimpleAdapter adapter;
	
	ArrayList displayItems;
	ListView listView;
	
	int totalCount;
	
	public int pageSize = 5;
	
	ArrayList records;
	
	/**
	 * 1-based position of the first record: fillRecords reads records.get(pageStart + i - 1), and
	 * requestPage sends it as turnPageBgnPos.
	 */
	int pageStart = 1;
	/**
	 * 0 picks the transaction fields and any other value picks the dividend fields, both when
	 * mapping records and in fillRecords.
	 */
	int menu;
	
	String startDate;
	String endDate;
	String serviceType;
		
	public SubsInquerySearchList_1() {
		super();

		this.responseHandler= new SubsInqueryResponseHandler(this);
		
	}
	
	public void initViews() {
		
		searchButton = (Button)findViewById(R.id.loan_search_button);
		acctView = (TextView)findViewById(R.id.loan_search_acct);
		typeView = (TextView)findViewById(R.id.loan_inquery_type);

		menuTitleView = (TextView)findViewById(R.id.text_loan_menu);
		
		Bundle extras = getIntent().getExtras();
		this.acctNum = extras.getString("loan_menu_acctnum");
		this.acctView.setText(this.acctNum);
		this.acctType = extras.getString("loan_menu_type");
		this.typeView.setText(this.acctType);

		totalCount = extras.getInt("turnPageTotalQnt");
		startDate = extras.getString("stDate");
		endDate = extras.getString("endDate");
		menu = extras.getInt("menu");
		serviceType = extras.getString("serviceType");

		this.records = new ArrayList();
		displayItems = new ArrayList();
		
		// Reads extras right0 to right(totalCount-1); a missing turnPageTotalQnt gives 0 and no
		// rows.
		for (int i = 0; i < totalCount; i++) {
			String[] item = extras.getStringArray("right" + i);
			HashMap map = SubsQueryFieldMapper.getInstance().toMap(item, menu);
			records.add(map);
		}
		
		fillRecords(records.size());
				
		listView = (ListView)findViewById(R.id.acctMagList);
		adapter = new SimpleAdapter(context, displayItems,
				R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" }, 
				new int[] { R.id.LeftItemText, R.id.RightItemText });
				
		listView.setAdapter(adapter);
		listView.invalidate();
		Common.fixListViewHeight(listView);
		
		if (extras.getBoolean("isover")) {
			searchButton.setVisibility(View.GONE);
		}
		
		TextView titleView = (TextView)findViewById(R.id.titlemenu);
		titleView.setText("股金查询");
		
		TextView acctLabel = (TextView)findViewById(R.id.accttext);
		acctLabel.setText("股金账号:");
		
		TextView typeLabel = (TextView)findViewById(R.id.accttype);
		typeLabel.setText("持股数:");
		
		TextView menuTitle = (TextView) findViewById(R.id.text_loan_menu);
		menuTitle.setText(menu == 1 ? "分红明细" : "查询明细");
	}
	
	/**
	 * 把从pageStart起的recordsCount条记录加入显示列表
	 * @param recordsCount
	 */
	public void fillRecords(int recordsCount) {
		// Example: pageStart 6 and recordsCount 5 read records at indexes 5 to 9, so records must
		// already hold pageStart + recordsCount - 1 maps.
		String key = "tranDt";
		String key2 = "shareAmt";
		if (menu != 0) {
			key = "shareDt";
			key2 = "allShareAmt";
		}
		
		for (int i = 0; i < recordsCount; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", ((HashMap)records.get(pageStart + i - 1)).get(key));
			item.put("RightItemText", ((HashMap)records.get(pageStart + i - 1)).get(key2));
			displayItems.add(item);
		}
	}
	
	/**
	 * A non-empty search_acct extra takes the menu title, account and type from the intent.
	 * Otherwise the stored acctNum and acctType come back, and with no extras only the account is
	 * reset. The account text turns black in every case.
	 */
	public void refreshFromIntent(Intent data) {
		Bundle extras = data.getExtras();
		acctView.setTextColor(Color.BLACK);
		
		if (extras!= null) {
			if (!Common.isEmpty(extras.getString("search_acct")) ) {
				menuTitleView.setText(extras.getString("menu"));
				acctView.setText(extras.getString("loan_menu_acctnum"));
				typeView.setText(extras.getString("loan_menu_type"));
			} else {
				acctView.setText(acctNum);
				typeView.setText(acctType);
			}
		} else {
			acctView.setText(acctNum);
		}
	}
	
	public void bindListeners() {
		listView.setOnItemClickListener(new SubsInqueryItemClickListener(this));
		searchButton.setOnClickListener(new SubsInqueryMoreClickListener(this));
	}
		
	/**
	 * Paging fields are read at call time, e.g. pageStart 6 and pageSize 5 ask for five records
	 * starting at position 6.
	 */
	public void requestPage() {
		Common.showLoadingDialogWithListeners(context);

		String[][] payload = new String[][] {
			{"serviceType", serviceType},
			{"stockAcct", this.acctNum},
			{"bgnDt", this.startDate},
			{"endDt", this.endDate},
			{"turnPageBgnPos", String.valueOf(this.pageStart)},
			{"turnPageShowQnt", String.valueOf(this.pageSize)}
		};
		
		RawRequest request = new RawRequest(payload);
		RequestManager.getInstance().sendRequest(request, this.responseHandler);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 from a child screen is passed up and this screen closes; SubsQueryAccountList
		// reacts to 11 the same way, so the chain unwinds.
		if (resultCode == 11) {
			this.setResult(11);
			this.finish();
		}
		
	}
	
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
		// Copies the displayed account and type back into the fields that refreshFromIntent falls
		// back to.
		acctNum = acctView.getText().toString();
		acctType = typeView.getText().toString();
	}	
	
}
