/*
 * Shows one donation payee as a four-row label/value list and lets the user go on to pay that
 * payee. onCreate must set the layout before showDetail looks up views. showDetail reads the
 * "detail" string array from the intent, pairs each entry with the label at the same index, and
 * wires the button to WelFareDetailClickListener, which reads detail back from this activity.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityPublicWelFareDetail extends ActivityBase {
	/**
	 * Payee values in the order account, name, bank, details; showDetail sets them and
	 * WelFareDetailClickListener reads the first two.
	 */
	String[] detail;
	ListView listView;
	Button welfareButton;

	Context context = this;
	SimpleAdapter adapter;
	ArrayList detailRows;
	String[] labels = { "收款账号", "收款方户名", "收款开户行", "详细信息" };

	public void showDetail() {
		// 取出参数
		try {
			Bundle extras = getIntent().getExtras();
			detail = extras.getStringArray("detail");
			listView = (ListView) findViewById(R.id.acctMagList);
			welfareButton = (Button) findViewById(R.id.welfareButton);
			detailRows = new ArrayList();
			// The loop runs over labels, not detail, so detail needs at least four entries. If the
			// array is shorter or the extras are missing, an exception is thrown, the catch below
			// returns quietly and the button is left without its listener.
			for (int i = 0; i < labels.length; i++) {
				HashMap row = new HashMap();
				row.put("LeftItemText", labels[i] + ":");
				row.put("RightItemText", detail[i]);
				detailRows.add(row);
			}
			adapter = new SimpleAdapter(this, detailRows,
					R.layout.default_info_list_item, new String[] {
							"LeftItemText", "RightItemText" }, new int[] {
							R.id.LeftItemText, R.id.RightItemText });
			listView.setAdapter(adapter);
			listView.invalidate();
			Common.fixListViewHeight(listView);
			welfareButton.setOnClickListener(new WelFareDetailClickListener(this));
		} catch (Exception e) {
			return;
		}

		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_query_search_list_detail);
		showDetail();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	
}
