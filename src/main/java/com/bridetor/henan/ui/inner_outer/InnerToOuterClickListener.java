/*
 * Starts ActivityFinancialCurrentEntire from ActivityInnerOuterlMenu under request code 1234 on a
 * tap, ignoring a repeated tap so the form is not opened twice.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 活期转整存整取: opens the current to fixed deposit form.
 */
class InnerToOuterClickListener implements View.OnClickListener {
	final ActivityInnerOuterlMenu activity;

	InnerToOuterClickListener(ActivityInnerOuterlMenu activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		activity.startActivityForResult(new Intent(activity.context, ActivityFinancialCurrentEntire.class), 1234);
	}
}
