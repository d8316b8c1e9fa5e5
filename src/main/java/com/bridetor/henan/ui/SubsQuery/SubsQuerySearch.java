/*
 * Shows the chosen share account's details and offers two query menus. initMenus reads the
 * acctSelect string array from the intent and attaches SubsQueryBalanceClickListener and
 * SubsQueryDividendClickListener to the two menu layouts. showList then pairs each of the five
 * labels with the value at the same index in acctInfo and binds the rows through a SimpleAdapter.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class SubsQuerySearch extends ActivityBase {
	Context context = this;

	String[] acctInfo;
	
	ListView listView;
	ArrayList items;
	
	SimpleAdapter adapter;
	
	/**
	 * The order must match acctSelect: index 0 shows under the first label, and acctInfo needs at
	 * least five entries.
	 */
	String[] labels = {"股金账号", "结算账户", "持股数", "入股日期", "开户机构"};
	
	private RelativeLayout menu0Layout,menu1Layout;

	public void initMenus() {
		this.acctInfo = getIntent().getExtras().getStringArray("acctSelect");
		
		menu0Layout = (RelativeLayout)findViewById(R.id.subsearch_menu0);
		menu0Layout.setOnClickListener(new SubsQueryBalanceClickListener(this));
		
		menu1Layout = (RelativeLayout)findViewById(R.id.subsearch_menu1);
		menu1Layout.setOnClickListener(new SubsQueryDividendClickListener(this));
	}
		
	public void showList() {
		listView = (ListView)findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < this.labels.length; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", this.labels[i] + ":");
			item.put("RightItemText", this.acctInfo[i]);
			items.add(item);
		}
		
		adapter = new SimpleAdapter( this, items, 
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
		this.setContentView(R.layout.subs_query_search_list_detail);
		
		// initMenus runs first because showList reads the acctInfo it loads.
		initMenus();
		showList();
	}	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}	

	
}
