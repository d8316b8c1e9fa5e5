/*
 * Lists in-bank payees. readExtras unpacks "length" and the indexed "pyeAcctNb"/"pyeNm" extras
 * into parallel arrays. GatherListAdapter displays them, and GatherItemClickListener handles taps.
 * readExtras runs before bindAdapter so that the adapter sees the filled arrays.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;

/**
 * 行内对方账号管理
 */
public class ActivityInnerGather extends ActivityBase {

	/**
	 * items is allocated only to set the loop bound (items.length equals count), and its entries
	 * stay null. accounts[i] and names[i] describe the same payee.
	 */
	ServerRequest[] items = null;
	String[] accounts = null;
	String[] names = null;
	int count = 0;
	boolean flag = false;
	public static final int REQUEST_CODE = 13;

	private ListView listView;

	Context context = this;

	@SuppressWarnings("deprecation")
	public void bindAdapter() {
		listView.setAdapter(new GatherListAdapter(this, context));
	}

	public void bindViews() {
		listView = (ListView) findViewById(R.id.accountGatherlist);
	}

	public void bindListeners() {
		listView.setOnItemClickListener(new GatherItemClickListener(this));
	}

	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// A missing "length" gives 0, which produces empty arrays rather than null ones; the
			// arrays stay null only when the intent has no extras at all.
			count = b.getInt("length");
			items = new ServerRequest[count];
			accounts = new String[count];
			names = new String[count];
			for (int i = 0; i < items.length; i++) {
				accounts[i] = b.getString("pyeAcctNb" + i);
				names[i] = b.getString("pyeNm" + i);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_gather_list);
		bindViews();
		readExtras();
		bindAdapter();
		bindListeners();
	}
}
