/*
 * Shows one record's details as label/value rows. In onCreate, loadExtras reads the menu index,
 * account number and value array from the intent extras. showList then pairs each label in
 * titles[menuIndex] with the value at the same index in rightValues and binds the pairs through a
 * SimpleAdapter.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class SubsInquerySearchListDetails extends ActivityBase {
	private Context context;
	
	int menuIndex;
	
	String acctNum;
	
	String[] rightValues;
	
	LinearLayout searchAcctLayout;
	
	TextView searchAcctView;
	
	ListView listView;
	
	ArrayList itemList;
	
	SimpleAdapter adapter;
	
	/**
	 * Labels per menu index: row 0 has six and row 1 has nine, so menuIndex must be 0 or 1 and
	 * rightValues needs at least that many entries.
	 */
	String[][] titles = {
		{
			"股金账号",
			"交易日期",
			"分红金额",
			"股金发生额",
			"持股数",
			"摘要"
		},
		{
			"股金账号",
			"分红日期",
			"分红年度",
			"分红金额合计",
			"分红比例",
			"转增股本金额",
			"转增股本占红利金额比重",
			"现金分红",
			"现金分红占红利金额比重"
		}
	};
	
	public SubsInquerySearchListDetails() {
		super();
		context = this;
	}
	
	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		menuIndex = extras.getInt("menu");
		acctNum = extras.getString("loan_menu_acctnum");
		
		rightValues = extras.getStringArray("right");
		
		searchAcctLayout = (LinearLayout)findViewById(R.id.loan_search_acct_layout);
		searchAcctView = (TextView)findViewById(R.id.loan_search_acct);
		searchAcctView.setText(acctNum);
	}
	
	public void showList() {
		listView = (ListView)findViewById(R.id.acctMagList);
		itemList = new ArrayList();
		// Menu 0 hides the account header; for menu 1 it stays visible and shows the account
		// number.
		if (menuIndex == 0) {
			searchAcctLayout.setVisibility(View.GONE);
		}
		// The label count drives the loop, so any extra values in rightValues are ignored.
		for (int i = 0; i < this.titles[menuIndex].length; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", this.titles[menuIndex][i] + ":");
			item.put("RightItemText", this.rightValues[i]);
			itemList.add(item);
		}
		
		adapter = new SimpleAdapter( this, itemList, 
				R.layout.default_info_list_item, 
				new String[] { "LeftItemText", "RightItemText" }, 
				new int[] { R.id.LeftItemText, R.id.RightItemText });
		
		this.listView.setAdapter(adapter);
		this.listView.invalidate();
		Common.fixListViewHeight(this.listView);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_query_search_list_detail);
		
		// Order matters: showList reads menuIndex, rightValues and searchAcctLayout, which
		// loadExtras sets.
		loadExtras();
		showList();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}	
	

}
