/*
 * On a single tap starts ActivityGatherMag for a result with request code 10, so its return
 * reaches ActivityAccountManageFirst's onActivityResult under that code.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 收款人管理: opens the payee management menu.
 */
class ManageGatherClickListener implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	ManageGatherClickListener(ActivityAccountManageFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Intent intent = new Intent(activity.context9, ActivityGatherMag.class);
			activity.startActivityForResult(intent, 10);
		}
	}
}
