/*
 * Opens the number list for menu type 2 in delete mode. It starts the list for a result with
 * request code 1234 so the manager screen gets a callback when the list returns.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NumberManagerMenu2ClickListener implements View.OnClickListener {

	final ActivityPayNumberManager activity;
	
	NumberManagerMenu2ClickListener(ActivityPayNumberManager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,
				ActivityPayNumberManageList.class);
		bundle.putBoolean("isdelete", true);
		bundle.putInt("menu", 2);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,
				1234);
	}

}
