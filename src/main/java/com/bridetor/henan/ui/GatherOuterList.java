/*
 * Lists the user's cross-bank payee accounts with their bank names, and rebuilds the list when an
 * added account comes back. For each index the caller passes an account number, a name and a bank
 * name, plus a count under length. These fill three parallel arrays that GatherOuterListAdapter
 * reads, so the adapter is created after they are set.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;

public class GatherOuterList extends ActivityBase{
	Button addButton;
	ListView accountList;			// 跨行账号列表
	TextView headerNumberView;		// 账号
	TextView headerNameView;		// 名字
	TextView headerOrgView;			// 银行

	ServerRequest[] items = null;
	String[] accountNumbers = null;
	String[] accountNames = null;
	String[] providerNames = null;
	int itemCount = 0;
	Context context = this;
	
	public void initViews() {
		accountList = (ListView) findViewById(R.id.accountOuterGatherlist);
		addButton = (Button) findViewById(R.id.gather_outer_add);
	}

	public void loadPyeLists(Intent data) {
		Bundle bundle = data.getExtras();
		// For a length of 1 the keys read are pyeAcctNb0, pyeNm0 and pyeAcctSvcrNm0. items only
		// receives the size, and its elements are left null. Without extras the previous arrays
		// and count are kept.
		if (bundle != null) {
			itemCount = bundle.getInt("length");
			items = new ServerRequest[itemCount];
			accountNumbers = new String[itemCount];
			accountNames = new String[itemCount];
			providerNames = new String[itemCount];
			
			for (int i = 0; i < items.length; i++) {
				accountNumbers[i] = bundle.getString("pyeAcctNb" + i);
				accountNames[i] = bundle.getString("pyeNm" + i);
				providerNames[i] = bundle.getString("pyeAcctSvcrNm" + i);
			}
		}
	}
	
	public void bindItemClickListener() {
		accountList.setOnItemClickListener(new GatherOuterItemClickListener(this));
	}

	public void readExtras() {
		Bundle bundle = getIntent().getExtras();
		// With no extras the arrays stay null and itemCount stays 0.
		if (bundle != null) {
			itemCount = bundle.getInt("length");
			items = new ServerRequest[itemCount];
			accountNumbers = new String[itemCount];
			accountNames = new String[itemCount];
			providerNames = new String[itemCount];
			
			for (int i = 0; i < items.length; i++) {
				accountNumbers[i] = bundle.getString("pyeAcctNb" + i);
				accountNames[i] = bundle.getString("pyeNm" + i);
				providerNames[i] = bundle.getString("pyeAcctSvcrNm" + i);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is forwarded to this activity's caller and the activity finishes, unwinding
		// toward the main screen.
		if (resultCode == 11) {
			// 退回到主页面
			setResult(11);
			finish();
		} else if (resultCode == RESULT_ADD_ACCOUNT) {
			// 直接重新列表
			loadPyeLists(data);
			// A fresh adapter is attached after the arrays are reloaded from the returned intent,
			// and that intent must not be null for result 13.
			GatherOuterListAdapter outerAdapter = new GatherOuterListAdapter(this, context);
			outerAdapter.notifyDataSetChanged();
			accountList.setAdapter(outerAdapter);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gather_mag_out_list);
		
		initViews();
		// Extras are read before the adapter is created and before any listener can fire.
		readExtras();
		bindItemClickListener();
		accountList.setAdapter(new GatherOuterListAdapter(this, context));
		addButton.setOnClickListener(new GatherOuterListAddListener(this));
	}
		
	final static public int RESULT_ADD_ACCOUNT = 13;
	boolean initialized = false;
	
}
