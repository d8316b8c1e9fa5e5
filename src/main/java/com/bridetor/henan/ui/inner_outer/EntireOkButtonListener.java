/*
 * Ends ActivityFinancialRegularEntireOk with result 11 when tapped.
 * ActivityFinancialRegularFullListMsg passes up that same code and closes on it. A repeated tap is
 * dropped.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The result screen's button: closes the withdrawal screens with result 11.
 */
class EntireOkButtonListener implements View.OnClickListener {
	final ActivityFinancialRegularEntireOk activity;

	EntireOkButtonListener(ActivityFinancialRegularEntireOk activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}
}
