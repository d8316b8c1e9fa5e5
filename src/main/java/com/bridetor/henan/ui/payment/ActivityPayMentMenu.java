/*
 * Life-payment menu: five layout rows each get their own click listener. openCardList starts
 * ActivityCreditCardList with a menu number in the "menu" extra and request code 10. When any
 * started screen returns result 11 this menu finishes too, without passing a result on.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.credit.ActivityCreditCardList;

/**
 * 生活缴费主界面
 */
public class ActivityPayMentMenu extends ActivityBase {
	Context context = this;
	LinearLayout menuItem0;
	LinearLayout menuItem1;
	LinearLayout menuItem2;
	LinearLayout menuItem3;
	LinearLayout menuItem4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_menu);
		bindViews();
		bindListeners();

	}

	public void bindViews() {
		menuItem0 = (LinearLayout) findViewById(R.id.credit_0);
		menuItem1 = (LinearLayout) findViewById(R.id.credit_1);
		menuItem2 = (LinearLayout) findViewById(R.id.credit_2);
		menuItem3 = (LinearLayout) findViewById(R.id.credit_3);
		menuItem4 = (LinearLayout) findViewById(R.id.credit_4);
	}

	/**
	 * The menu number is the only extra put in the Intent.
	 */
	public void openCardList(int menu) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", menu);
		Intent intent = new Intent(context, ActivityCreditCardList.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 10);
	}

	public void bindListeners() {
		menuItem0.setOnClickListener(new MenuMobileClickListener(this));
		menuItem1.setOnClickListener(new MenuElectricClickListener(this));
		menuItem2.setOnClickListener(new MenuWaterClickListener(this));
		menuItem3.setOnClickListener(new MenuCreditClickListener(this));
		menuItem4.setOnClickListener(new MenuNumberManageClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 11 is handled; other codes, including 16, leave the menu open.
		if (resultCode == 11) {
			finish();
		}
	}

}
