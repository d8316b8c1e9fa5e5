/*
 * The 大海卡 menu. Each of three items asks for the account list with its own flag (20, 21 or 22),
 * and ActivityInnerSearch routes the chosen card by that flag. When a screen it started returns
 * result code 11, the menu closes as well.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

/**
 * 大海卡菜单: 大海卡查询 (flag 20), 贷款额度查询 (flag 21) and 贷款查询与还款 (flag 22). Each item asks
 * for the account list and lets the user pick the card in ActivityInnerSearch.
 */
public class ActivityOceanCardMenu extends ActivityBase {

	LinearLayout card0Layout;
	LinearLayout card1Layout;
	LinearLayout card2Layout;
	Context context = this;

	public void initViews() {
		card0Layout = (LinearLayout) findViewById(R.id.credit_0);
		card1Layout = (LinearLayout) findViewById(R.id.credit_1);
		card2Layout = (LinearLayout) findViewById(R.id.credit_2);
	}

	public void bindClicks() {
		// Each listener keeps its flag, and sendRequest passes it on to the account picker.
		card0Layout.setOnClickListener(new MenuItemClickListener(this, 20));
		card1Layout.setOnClickListener(new MenuItemClickListener(this, 21));
		card2Layout.setOnClickListener(new MenuItemClickListener(this, 22));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 is set by OkButtonClickListener at the end of a repayment and passed back up by
		// the query menu and the result list, so the whole chain closes, this menu included.
		if (resultCode == 11) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_card_menu);
		initViews();
		bindClicks();
	}
}
