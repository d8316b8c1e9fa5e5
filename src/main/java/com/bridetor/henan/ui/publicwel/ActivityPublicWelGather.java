/*
 * Lists the donation payee accounts that arrive as parallel string arrays and opens a detail
 * screen for the tapped row. onCreate must bind views before setupAdapter and bindListener, and
 * read the extras before setupAdapter, because GatherAdapter and GatherItemClickListener read
 * acctList and this activity's array fields directly.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityPublicWelGather extends ActivityBase {
	public static final int REQUEST_CODE = 13;
	ListView acctList;
	/**
	 * accts, acctTypes, acctOrgs and memos are parallel, so index i of each describes the same
	 * payee; the adapter and the click listener index them all by list position.
	 */
	String[] accts = null;
	String[] acctTypes = null;
	String[] acctOrgs = null;
	String[] memos = null;
	int selectedIndex = 0;
	TextView orgText;
	TextView nameText;
	TextView numText;
	boolean loaded = false;
	Context context = this;

	public void setupAdapter() {
		acctList.setAdapter(new GatherAdapter(this, context));
	}

	public void bindViews() {
		acctList = (ListView) findViewById(R.id.accountOuterGatherlist);
	}

	public void bindListener() {
		acctList.setOnItemClickListener(new GatherItemClickListener(this));
	}

	

	public void readExtras() {
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			accts = extras.getStringArray("accts");
			acctTypes = extras.getStringArray("acctTypNms");
			acctOrgs = extras.getStringArray("acctOrgs");
			memos = extras.getStringArray("memo");
			System.out.println(accts[0]);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_gather_list);
		bindViews();
		readExtras();
		setupAdapter();
		bindListener();
		
	}

	

	

	
}
