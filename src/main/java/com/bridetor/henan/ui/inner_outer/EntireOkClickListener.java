/*
 * Ends ActivityFinancialCurrentEntireOk with result 11 when tapped, the code the screens above
 * pass up and close on. A repeated tap is dropped.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The result screen's button: closes the deposit screens with result 11.
 */
class EntireOkClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntireOk activity;

	EntireOkClickListener(ActivityFinancialCurrentEntireOk activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}
}
