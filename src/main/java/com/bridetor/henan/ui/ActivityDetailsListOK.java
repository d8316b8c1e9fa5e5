/*
 * Shows a transaction-success page: a title, and rows of label/value pairs taken from intent
 * extras. An optional ok button and an optional success block are shown or hidden by boolean
 * extras. onCreate binds the views, lets readExtras set the title and visibility, and then has
 * setupList build the rows and attach DetailsOkClick. Pressing back ends the page with result 16,
 * and ActivityInnerConfirm passes that result on to its own caller.
 */
package com.bridetor.henan.ui;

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
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信息显示方法集合
 */
public class ActivityDetailsListOK extends ActivityBase {
	int bian;
	boolean isButton;
	boolean isOk;
	String title;
	/**
	 * Paired by index: left i is the label for right i. rightItems needs at least as many entries
	 * as leftItems, because setupList indexes both arrays with the same counter.
	 */
	String[] leftItems, rightItems;
	ListView list;
	TextView titleView;
	Button okButton;
	ArrayList items;
	SimpleAdapter adapter;
	LinearLayout okLayout;

    Context context = this;

	public void bindViews() {
		titleView = (TextView) findViewById(R.id.account_title);
		okButton = (Button) findViewById(R.id.inner_ok_button);
		okLayout=(LinearLayout)findViewById(R.id.okLinearLayout);
	}

	/**
	 * 显示按钮状态
	 */
	public void setButtonVisible(boolean isVisible) {
		this.okButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
    public void readExtras() {
        // No null check is made here, so this screen must be started with extras; "title", "left"
        // and "right" are required for the later steps.
        Bundle b = this.getIntent().getExtras();
        title = b.getString("title");
        titleView.setText(title);
        leftItems = b.getStringArray("left");
        rightItems = b.getStringArray("right");
        isOk = b.getBoolean("isok");
        isButton = b.getBoolean("isbutton");
        bian = b.getInt("bian");
        
		// A missing "isbutton" or "isok" key reads as false, which hides that view through
		// View.GONE.
		setButtonVisible(isButton);
		setOkLayoutVisible(isOk);
    }

	/**
	 * 显示交易成功的布局状态
	 */
	public void setOkLayoutVisible(boolean isVisible) {
		this.okLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@SuppressWarnings("deprecation")
	public void setupList() {
		list = (ListView) findViewById(R.id.acctMagList);

		items = new ArrayList();

		for (int i = 0; i < leftItems.length; i++) {
			HashMap item = new HashMap();
			// The label gets a colon appended. For example, left "Amount" and right "100.00"
			// become a row showing "Amount:" and "100.00".
			item.put("LeftItemText", leftItems[i] + ":");
			item.put("RightItemText", rightItems[i]);
			items.add(item);
		}
		// The key array and the id array match by position: "LeftItemText" fills R.id.LeftItemText
		// and "RightItemText" fills R.id.RightItemText in each row layout.
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		list.setAdapter(adapter);
		list.invalidate();
		Common.fixListViewHeight(list);

		okButton.setOnClickListener(new DetailsOkClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_ok);
		
		bindViews();
		readExtras();
		setupList();

		// The success heading is always set to fixed text, whatever the "title" extra holds; that
		// extra goes only to the account_title view.
		TextView title=(TextView)findViewById(R.id.sucesstitle);
		title.setText("交易成功");
	}

	// 返回键上一页
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first back press (repeat count 0) sets result 16 and closes the page. Other keys
		// and repeated back events fall through and return false, and super.onKeyDown is never
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				setResult(16);
				finish();
			}
		}
		return false;
	}

}
