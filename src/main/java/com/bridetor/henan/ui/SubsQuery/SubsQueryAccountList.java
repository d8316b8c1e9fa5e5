/*
 * Lets the user pick a share account. initViews sets the header texts and attaches a
 * SubsQueryAccountAdapter built from this activity. loadAccounts then converts each right<i>
 * intent extra into an account map via SubsQueryFieldMapper, adds it to accounts, installs the
 * item-click listener and refreshes the adapter.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

import java.util.ArrayList;
import java.util.HashMap;

public class SubsQueryAccountList extends ActivityBase {
	
	Context context = this;

	TextView titleView;
	
	TextView infoView;
	
	TextView leftView;
	
	TextView rightView;
	
	TextView middleView;
	
	TextView bottomView;
	
	TextView footerView;
	
	ListView listView;
	
	/**
	 * Created in initViews before the adapter and filled in loadAccounts, so loadAccounts must run
	 * after initViews.
	 */
	ArrayList accounts;
	
	private SubsQueryAccountAdapter accountAdapter;
	

	
	public void initViews() {
		this.titleView = (TextView)findViewById(R.id.listtitle);
		this.infoView = (TextView)findViewById(R.id.listInfo);
		this.listView = (ListView)findViewById(R.id.acctMagList);
		
		titleView.setText("股金查询");
		infoView.setText("选择你要查询的股金账号");
		
		accounts = new ArrayList();
		accountAdapter = new SubsQueryAccountAdapter(this,context);
		this.listView.setAdapter(accountAdapter);
	}
	
	public void loadAccounts() {
		Bundle extras = getIntent().getExtras();
		
		System.out.println(extras);
		// turnPageTotalQnt sets how many right<i> arrays are read; 0 or a missing key gives an
		// empty list.
		int totalCount = extras.getInt("turnPageTotalQnt");
		for (int i = 0; i < totalCount; i++) {
			String[] item = extras.getStringArray("right" + i);
			HashMap map = SubsQueryFieldMapper.getInstance().toAccountMap(item);
			accounts.add(map);
		}
		
		this.listView.setOnItemClickListener(new SubsQueryAccountItemClickListener(this));
		this.accountAdapter.notifyDataSetChanged();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 11 from the next screen closes this one as well.
		if (resultCode == 11) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_loss_list);
		
		initViews();
		loadAccounts();
	}
	


}
