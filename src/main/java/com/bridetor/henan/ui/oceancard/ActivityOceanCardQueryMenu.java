/*
 * The query menu for one card. initViews reads the account, type and branch text from the extras
 * and shows them. The two items call openSearch with 0 (贷款明细) or 1 (还款明细), which opens
 * OceanLoanInquerySearch with the account. Result code 11 coming back is passed on to the caller
 * before this screen closes.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

/**
 * 大海卡查询菜单 of the card chosen in ActivityInnerSearch (flag 20): 贷款明细查询 and 还款明细查询,
 * both through OceanLoanInquerySearch.
 */
public class ActivityOceanCardQueryMenu extends ActivityBase {

	/**
	 * Filled from the extras search_acct, search_type and search_stt set by the picker.
	 */
	String acct, type, branch;
	TextView acctText, typeText, branchText;
	LinearLayout card0Layout;
	LinearLayout card1Layout;
	Context context = this;

	public void initViews() {
		Bundle extras = getIntent().getExtras();
		acct = extras.getString("search_acct");
		type = extras.getString("search_type");
		// The branch is read from the extra named search_stt.
		branch = extras.getString("search_stt");
		acctText = (TextView) findViewById(R.id.credit_acct);
		// The type text goes into the view with id credit_date, and the branch into credit_stt.
		typeText = (TextView) findViewById(R.id.credit_date);
		branchText = (TextView) findViewById(R.id.credit_stt);
		acctText.setText(acct);
		typeText.setText(type);
		branchText.setText(branch);
		card0Layout = (LinearLayout) findViewById(R.id.credit_0);
		card1Layout = (LinearLayout) findViewById(R.id.credit_1);
	}

	public void bindClicks() {
		// The index given here becomes the menu extra through openSearch.
		card0Layout.setOnClickListener(new QueryMenuClickListener(this, 0));
		card1Layout.setOnClickListener(new QueryMenuClickListener(this, 1));
	}

	/**
	 * Opens the date-range search of the menu (0 贷款明细, 1 还款明细) for this card.
	 */
	public void openSearch(int menu) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", menu);
		bundle.putString("loan_menu_acctnum", acct);
		// The type sent on is always the fixed text 大海卡, not the type read from the extras.
		bundle.putString("loan_menu_type", "大海卡");
		startActivityWithBundle(context, OceanLoanInquerySearch.class, bundle);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// Setting 11 before finishing lets the previous screen close in turn, back to the
			// menu.
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_card_query_menu);
		initViews();
		// initViews must run before bindClicks, because bindClicks uses the layouts found there.
		bindClicks();
	}
}
