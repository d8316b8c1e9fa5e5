/*
 * Opens the number list screen in add mode for menu type 2, passing "menu" and "isadd" in a Bundle
 * to the water activity's startActivityWithBundle.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import android.view.View;

class WaterAddNumberClickListener implements View.OnClickListener {

	final ActivityPayWater activity;
	
	WaterAddNumberClickListener(ActivityPayWater activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("menu", 2);
		bundle.putBoolean("isadd", true);
		activity.startActivityWithBundle(activity.context,
				ActivityPayNumberManageList.class, bundle);
	}

}
