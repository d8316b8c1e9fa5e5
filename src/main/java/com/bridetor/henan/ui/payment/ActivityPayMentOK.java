/*
 * Result screen for a finished payment: it shows a title, a success line and label/value rows from
 * its extras, and shows the button and the success block only when the extras ask for them.
 * onCreate must call bindViews, then loadExtras, then setupList, because loadExtras writes into
 * the bound views and setupList reads the arrays loadExtras stores. Pressing back returns result
 * 16, which the payment screens in this package forward with setResult and finish.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缴费成功提示
 */
public class ActivityPayMentOK extends ActivityBase {
	Button okButton;
	TextView accountTitle;
	TextView successTitle;
	ListView acctList;
	LinearLayout okLayout;
	boolean isOk;
	boolean showButton;
	ArrayList items;
	SimpleAdapter adapter;
	String title;
	String[] rightItems;
	String[] leftItems;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_ok);
		bindViews();
		loadExtras();
		setupList();
	}

	public void bindViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);// 确定
		accountTitle = (TextView) findViewById(R.id.account_title);
		okLayout = (LinearLayout) findViewById(R.id.okLinearLayout);
		successTitle = (TextView) findViewById(R.id.sucessTitle);
	}

	public void setButtonVisible(boolean flag) {
		okButton.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	public void loadExtras() {
		Bundle bundle = getIntent().getExtras();
		this.title = bundle.getString("title");
		this.accountTitle.setText(this.title);
		this.successTitle.setText(bundle.getString("sucessTitle"));
		this.leftItems = bundle.getStringArray("left");
		this.rightItems = bundle.getStringArray("right");
		this.isOk = bundle.getBoolean("isok");
		this.showButton = bundle.getBoolean("isbutton");
		setButtonVisible(this.showButton);
		setOkLayoutVisible(this.isOk);
	}

	public void setOkLayoutVisible(boolean flag) {
		okLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	public void setupList() {
		acctList = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		// rightItems must be at least as long as leftItems, since both are read at the same index.
		for (int i = 0; i < leftItems.length; i++) {
			HashMap map = new HashMap();
			// Each label gets a colon appended, e.g. "Amount" becomes "Amount:".
			map.put("LeftItemText", leftItems[i] + ":");
			map.put("RightItemText", rightItems[i]);
			items.add(map);
		}

		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] {
						"LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		acctList.setAdapter(adapter);
		acctList.invalidate();
		// The list height is adjusted after the adapter is set, so the rows are already in place.
		Common.fixListViewHeight(acctList);
		okButton.setOnClickListener(new OkCloseClickListener(this));
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if (paramInt == KeyEvent.KEYCODE_BACK
				&& paramKeyEvent.getRepeatCount() == 0) {
			if (paramInt == KeyEvent.KEYCODE_BACK
					&& paramKeyEvent.getRepeatCount() == 0) {
				setResult(16);
				finish();
			}
		}
		return false;
	}
}
