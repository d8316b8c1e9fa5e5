/*
 * Opens the number list for menu type 1 in delete mode. It starts the list for a result with
 * request code 1234 so the manager screen gets a callback when the list returns.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NumberManagerMenu1ClickListener implements View.OnClickListener {

	final ActivityPayNumberManager activity;
	
	NumberManagerMenu1ClickListener(ActivityPayNumberManager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,
				ActivityPayNumberManageList.class);
		bundle.putInt("menu", 1);
		bundle.putBoolean("isdelete", true);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,
				1234);
	}

}
