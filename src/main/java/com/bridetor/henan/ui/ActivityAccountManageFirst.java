/*
 * Menu with three entries: account management, gather and loss, each wired to its own listener
 * class built with this activity. The loss entry and its separator are hidden unless
 * AppConfig.userInfo.isLoss is true. menuCallback is created at field initialization with this
 * activity.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.RechargeListener;

public class ActivityAccountManageFirst extends ActivityBase {
	LinearLayout manageAcctLayout;
	LinearLayout gatherLayout;
	LinearLayout lossLayout;
	Context context9 = this;
	
	RechargeListener menuCallback = new MenuRechargeListener(this);
	
	public void bindViews() {
		manageAcctLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_acct);
		gatherLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_gather);
		lossLayout = (LinearLayout) findViewById(R.id.acct_mag_menu_loss);
		// Both the loss row and the separator view are hidden, so no stray divider is left.
		if (!AppConfig.userInfo.isLoss) {
			lossLayout.setVisibility(View.GONE);
			View view = findViewById(R.id.lossView);
			view.setVisibility(View.GONE);
		}
	}
	
	public void bindClicks() {
		ManageAcctClickListener listener1 = new ManageAcctClickListener(this);
		manageAcctLayout.setOnClickListener(listener1);
		ManageGatherClickListener listener2 = new ManageGatherClickListener(this);
		gatherLayout.setOnClickListener(listener2);
		LossClickListener listener3 = new LossClickListener(this);
		lossLayout.setOnClickListener(listener3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes on 11 without setResult, so the code is not passed further up.
		if (resultCode == 11) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manage_first);
		bindViews();
		bindClicks();
	}
}
