/*
 * Shows the investment menu, hides or restyles its entries according to the application's config
 * flags, and wires each entry to its own click listener. init_views must run before setListeners,
 * because the listeners attach to the layouts it looks up. A child result of 11 closes this menu
 * as well.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

/**
 * 投资理财菜单
 */

public class ActivityFinancailMenu extends ActivityBase {
	LinearLayout outerLayout;
	LinearLayout transferLayout;
	Context context = this;
	LinearLayout notifyLayout;
	View notifyView;

	public void init_views() {
		outerLayout = (LinearLayout) findViewById(R.id.financail_inner_outer);
		transferLayout = (LinearLayout) findViewById(R.id.financail_inner_transfer);
		notifyLayout = (LinearLayout) findViewById(R.id.financail_inner_notify);
		notifyView = (View) findViewById(R.id.notifyview);
		// For special members only the label of the notify entry changes; this check is
		// independent of the visibility rules below.
		if (application.configInfo.isSpecialMember) {
			TextView tv = (TextView) findViewById(R.id.notifyText);
			tv.setText("周周乐转账");
		}
		// The three conditions are mutually exclusive, so at most one of them runs. With both
		// isRegular and isEntire true, none applies and every entry stays visible. This branch
		// hides the transfer entry and its separator.
		if ((!application.configInfo.isEntire) && application.configInfo.isRegular) {
			transferLayout.setVisibility(View.GONE);
			findViewById(R.id.sameView).setVisibility(View.GONE);
		}
		if (!application.configInfo.isRegular && !application.configInfo.isEntire) {
			outerLayout.setBackgroundResource(R.drawable.shape);
			notifyView.setVisibility(View.GONE);
			notifyLayout.setVisibility(View.GONE);
			transferLayout.setVisibility(View.GONE);
			findViewById(R.id.sameView).setVisibility(View.GONE);
		}
		// With only isEntire set, the notify entry is hidden and the transfer entry switches to
		// the bg_select_d background.
		if (!application.configInfo.isRegular && application.configInfo.isEntire) {
			transferLayout.setBackgroundResource(R.drawable.bg_select_d);
			notifyView.setVisibility(View.GONE);
			notifyLayout.setVisibility(View.GONE);
		}
	}

	public void setListeners() {

		outerLayout.setOnClickListener(new OpenInnerOuterMenuListener(this));
		transferLayout.setOnClickListener(new TransferMenuClickListener(this));
		notifyLayout.setOnClickListener(new NotifyMenuClickListener(this));
	}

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
		setContentView(R.layout.financial_menu);

		init_views();
		setListeners();
	}

}
