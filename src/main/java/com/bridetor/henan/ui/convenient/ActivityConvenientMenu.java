/*
 * Top menu of four tappable cards, each handled by its own click listener built with this
 * activity. openCardList starts the card list screen with the chosen menu number, and a result
 * code of 11 closes this menu.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.credit.ActivityCreditCardList;

public class ActivityConvenientMenu extends ActivityBase {

	/**
	 * 全局变量
	 */
	LinearLayout card0Layout;
	LinearLayout card1Layout;
	LinearLayout card2Layout;
	LinearLayout card3Layout;
	Context context = this;

	public void initViews() {
		card0Layout = (LinearLayout) findViewById(R.id.credit_0);
		card1Layout = (LinearLayout) findViewById(R.id.credit_1);
		card2Layout = (LinearLayout) findViewById(R.id.credit_2);
		card3Layout = (LinearLayout) findViewById(R.id.credit_3);
	}

	/**
	 * Passes the menu number under the key "menu" and starts the card list with request code 10.
	 */
	public void openCardList(int menu) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", menu);
		Intent intent = new Intent(context, ActivityCreditCardList.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 10);
	}

	/**
	 * initViews must run first, or the layouts are still null.
	 */
	public void bindClicks() {
		card0Layout.setOnClickListener(new MenuQueryClickListener(this));
		card1Layout.setOnClickListener(new MenuRecoveryClickListener(this));
		card2Layout.setOnClickListener(new MenuBatchClickListener(this));
		card3Layout.setOnClickListener(new MenuDetailClickListener(this));
	}

	/**
	 * Code 11 closes the menu without setting a result of its own.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_menu11);
		initViews();
		bindClicks();
	}

}
