/*
 * Shows a two-column detail table for one card. The menu index from the intent picks the row
 * labels, and the values come from the "right" string array. Each row becomes a map of
 * LeftItemText (label plus colon) and RightItemText, bound through a SimpleAdapter. Menu 4
 * retitles the screen and menu 0 shows the tip layout.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCreditCardListDetails extends ActivityBase {

	private Context context = this;
	Button okButton;
	String acctNo;
	String date;
	String stt;
	TextView acctView;
	TextView sttView;
	TextView dateView;
	TextView titleView;
	LinearLayout tipLayout;
	ListView detailList;
	SimpleAdapter adapter;
	String[] rightValues;
	ArrayList items;
	int menu;
	// row labels for each menu entry
	String[][] labels = {
			"信用额度,可用额度,预借现金额度,预借现金可用额度,账单日,最后还款日,账户余额"
					.split(","),
			"交易日期,记账日期,交易金额,交易摘要,卡号末四位".split(","),
			"账单月份,上期欠款金额,本期还款金额,本期账单金额,本期调整金额,利息,分期付款未还总金额,本期应还总金额,本期最低还款额,账单日期,还款截止日期"
					.split(","),
			"累计积分,当前可兑换积分,当前已兑换积分,当前新增积分,当前调整积分,当前奖励积分".split(","),
			"客户姓名,性别,证件号码,参保日期,个人缴费本金,个人缴费利息,财政补贴本金,财政补贴利息,行政区域,缴费身份名称,参保标示名称,所属社保机构名称"
					.split(",") };
	/**
	 * Looked up in scrollToTop, which therefore needs the content view already set.
	 */
	ScrollView scrollView;

	public void scrollToTop() {
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new CardDetailsScrollTask(this));
	}

	public void readExtras() {
		final Bundle extras = getIntent().getExtras();
		acctNo = extras.getString("acct");
		date = extras.getString("date");
		stt = extras.getString("stt");
		// Must hold at least as many entries as the chosen label row; for example, menu 1 needs
		// five values.
		rightValues = extras.getStringArray("right");
		// Used as an index into labels, so it must be 0 to 4; any other value throws in
		// showDetails.
		menu = extras.getInt("menu");
		acctView = (TextView) findViewById(R.id.credit_acct);
		dateView = (TextView) findViewById(R.id.credit_date);
		sttView = (TextView) findViewById(R.id.credit_stt);
		acctView.setText(acctNo);
		dateView.setText(date);
		sttView.setText(stt);
		okButton = (Button) findViewById(R.id.btn_ok);
	}

	public void showDetails() {

		detailList = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();

		// One row per label, so extra values beyond the label count are ignored.
		for (int i = 0; i < labels[menu].length; i++) {
			final HashMap item = new HashMap();
			// Example: a label "账单日" becomes "账单日:" in the left column.
			item.put("LeftItemText", new StringBuilder(String
					.valueOf(labels[menu][i])).append(":").toString());
			item.put("RightItemText", rightValues[i]);
			items.add(item);
		}
		adapter = new SimpleAdapter(this, items, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		detailList.setAdapter(adapter);
		detailList.invalidate();
		// Called after setAdapter and invalidate so the height accounts for every new row.
		Common.fixListViewHeight(detailList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.credit_query_search_list_detail);
		// readExtras must come before the menu checks and showDetails, which read menu and
		// rightValues.
		readExtras();
		if (menu == 4) {
			titleView = (TextView) findViewById(R.id.text);
			titleView.setText("社保卡");
		}
		if (menu == 0) {
			this.tipLayout = (LinearLayout) findViewById(R.id.tishiLinearLayout);
			tipLayout.setVisibility(View.VISIBLE);
		}
		showDetails();
		scrollToTop();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
