/*
 * Starts ActivityFinancialRegularEntire from ActivityInnerOuterlMenu under request code 1234 on a
 * tap; a second quick tap is dropped.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 整存整取转活期: opens the fixed deposit withdrawal (notice type 0).
 */
class OuterToInnerClickListener implements View.OnClickListener {
	final ActivityInnerOuterlMenu activity;

	OuterToInnerClickListener(ActivityInnerOuterlMenu activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		activity.startActivityForResult(new Intent(activity.context, ActivityFinancialRegularEntire.class), 1234);
	}
}
