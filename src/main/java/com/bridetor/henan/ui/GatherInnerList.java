/*
 * Lists the user's in-bank payee accounts passed in by the caller, and rebuilds the list when an
 * added account comes back. Account numbers and names arrive as a count under length plus indexed
 * extras, and are copied into parallel arrays. GatherInnerListAdapter reads those arrays, so it is
 * built only after they are filled. Taps on rows and on the add button go to separate listeners.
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

public class GatherInnerList extends ActivityBase {
	Button addButton;
	ListView accountList;			// 行内账号列表
	TextView headerNumberView;		// 账号
	TextView headerNameView;		// 名字

	ServerRequest[] items = null;
	String[] accountNumbers = null;
	String[] accountNames = null;
	int itemCount = 0;
	Context context = this;
	
	public void bindViews() {
		accountList = (ListView) findViewById(R.id.gatherInnerList);
		addButton = (Button) findViewById(R.id.gather_inner_add);
	}

	public void loadPyeLists(Intent data) {
		Bundle bundle = data.getExtras();
		// For a length of 2 the keys read are pyeAcctNb0, pyeNm0, pyeAcctNb1 and pyeNm1. items is
		// given the same size, but its elements are left null here.
		if (bundle != null) {
			itemCount = bundle.getInt("length");
			items = new ServerRequest[itemCount];
			accountNumbers = new String[itemCount];
			accountNames = new String[itemCount];
			
			for (int i = 0; i < items.length; i++) {
				accountNumbers[i] = bundle.getString("pyeAcctNb" + i);
				accountNames[i] = bundle.getString("pyeNm" + i);
			}
		}
	}
	
	public void bindItemClickListener() {
		accountList.setOnItemClickListener(new GatherInnerItemClickListener(this));
	}
	
	public void readExtras() {
		Bundle bundle = getIntent().getExtras();
		// Without extras the arrays stay null and itemCount stays 0.
		if (bundle != null) {
			itemCount = bundle.getInt("length");
			items = new ServerRequest[itemCount];
			accountNumbers = new String[itemCount];
			accountNames = new String[itemCount];
			
			for (int i = 0; i < items.length; i++) {
				accountNumbers[i] = bundle.getString("pyeAcctNb" + i);
				accountNames[i] = bundle.getString("pyeNm" + i);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is passed up to this activity's caller before it finishes, so the chain
		// returns to the main screen.
		if (resultCode == 11) {
			// 退回到主页面
			setResult(11);
			finish();
		} else if (resultCode == RESULT_ADD_ACCOUNT) {
			// 直接重新列表
			loadPyeLists(data);
			// The returned intent must carry the refreshed list. A new adapter is attached so the
			// list reads the reloaded arrays.
			GatherInnerListAdapter innerAdapter = new GatherInnerListAdapter(this, context);
			innerAdapter.notifyDataSetChanged();
			accountList.setAdapter(innerAdapter);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gather_inner_list);
		
		bindViews();
		readExtras();
		bindItemClickListener();
		accountList.setAdapter(new GatherInnerListAdapter(this, context));
		addButton.setOnClickListener(new GatherInnerListAddListener(this));
	}

	final static public int RESULT_ADD_ACCOUNT = 13;
	boolean initialized = false;
}
