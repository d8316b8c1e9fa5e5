/*
 * Opens the number list screen in add mode for menu type 3 on click, passing "menu" and "isadd" in
 * a Bundle to the credit activity's startActivityWithBundle.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import android.view.View;

class CreditAddNumberClickListener implements View.OnClickListener {

	final ActivityPayCredit activity;
	
	CreditAddNumberClickListener(ActivityPayCredit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", 3);
		bundle.putBoolean("isadd", true);
		activity.startActivityWithBundle(activity.context,
				ActivityPayNumberManageList.class, bundle);
	}

}
