/*
 * Opens the number list for menu type 0 in delete mode. It starts the list for a result with
 * request code 1234 so the manager screen gets a callback when the list returns.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NumberManagerMenu0ClickListener implements View.OnClickListener {

	final ActivityPayNumberManager activity;
	
	NumberManagerMenu0ClickListener(ActivityPayNumberManager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,
				ActivityPayNumberManageList.class);
		bundle.putInt("menu", 0);
		bundle.putBoolean("isdelete", true);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,
				1234);
	}

}
