/*
 * Main credit card menu. findViews looks up eight item layouts and bindClicks gives each its own
 * click listener, so findViews must run first. openCardList starts ActivityCreditCardList for a
 * result, with the chosen index under "menu". When a child returns 11, this menu closes too.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityCreditMenu extends ActivityBase {

	LinearLayout itemLayout0;
	LinearLayout itemLayout1;
	LinearLayout itemLayout2;
	LinearLayout itemLayout3;
	LinearLayout itemLayout4;
	LinearLayout itemLayout5;
	LinearLayout itemLayout6;
	LinearLayout itemLayout7;
	Context context = this;

	public void findViews() {
		itemLayout0 = (LinearLayout) findViewById(R.id.credit_0);
		itemLayout1 = (LinearLayout) findViewById(R.id.credit_1);
		itemLayout2 = (LinearLayout) findViewById(R.id.credit_2);
		itemLayout3 = (LinearLayout) findViewById(R.id.credit_3);
		itemLayout4 = (LinearLayout) findViewById(R.id.credit_4);
		itemLayout5 = (LinearLayout) findViewById(R.id.credit_5);
		itemLayout6 = (LinearLayout) findViewById(R.id.credit_6);
		itemLayout7 = (LinearLayout) findViewById(R.id.credit_7);
	}

	/**
	 * The index reaches ActivityCreditCardList.readMenuExtra through the "menu" extra.
	 */
	public void openCardList(final int menu) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", menu);
		Intent intent = new Intent(context, ActivityCreditCardList.class);
		intent.putExtras(bundle);
		// Request code 10 is never checked in onActivityResult; only the result code matters
		// there.
		startActivityForResult(intent, 10);
	}

	public void bindClicks() {
		itemLayout0.setOnClickListener(new CreditMenuRegisterClickListener(this));
		itemLayout1.setOnClickListener(new CreditMenuQueryClickListener(this));
		itemLayout2.setOnClickListener(new CreditMenuCardListClick3(this));
		itemLayout3.setOnClickListener(new CreditMenuCardListClick4(this));
		// Listener names follow their own numbering rather than the layout order: layout 4 uses
		// CreditMenuCardListClick6 and layout 5 uses CreditMenuCardListClick5.
		itemLayout4.setOnClickListener(new CreditMenuCardListClick6(this));
		itemLayout5.setOnClickListener(new CreditMenuCardListClick5(this));
		itemLayout6.setOnClickListener(new CreditMenuCardListClick7(this));
		itemLayout7.setOnClickListener(new CreditMenuNoopClick(this));
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// sub-activity return code
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// This screen closes without calling setResult, so the 11 is not passed further up.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_menu);
		findViews();
		bindClicks();
	}
}
