/*
 * Each click calls the list activity's openAddNumber, and the listener keeps no state beyond its
 * activity reference.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class ManageListRefreshClickListener implements View.OnClickListener {
	
	final ActivityPayNumberManageList activity;
	
	ManageListRefreshClickListener(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAddNumber();
	}

}
