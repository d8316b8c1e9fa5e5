/*
 * Opens ActivityMerchantInquery in CITY_MODE, passed in the Bundle as "address", and starts it for
 * a result under request code 2.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 取款点查询: opens the look-up of withdrawal points by city and county.
 */
class MenuManageListener implements View.OnClickListener {
	final ActivityHelpFarmersMenu activity;

	MenuManageListener(ActivityHelpFarmersMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();
			// The mode is an int extra under the key "address", which ActivityMerchantInquery
			// reads to choose its mode.
			bundle.putInt("address", ActivityMerchantInquery.CITY_MODE);
			Intent intent = new Intent(activity.context, ActivityMerchantInquery.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
