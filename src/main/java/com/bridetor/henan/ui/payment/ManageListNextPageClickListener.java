/*
 * Each click moves the list offset forward by 10, from 0 to 10 to 20, and then asks the activity
 * to query the list again with the new value.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class ManageListNextPageClickListener implements View.OnClickListener {

	final ActivityPayNumberManageList activity;
	
	ManageListNextPageClickListener(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageIndex += 10;
		activity.queryNumberList();
	}
}
