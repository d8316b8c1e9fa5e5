/*
 * Shows the query activity's date layout, reinitializes its date picker and marks period one in
 * the shared static selectedRange, ignoring taps that Common.isDoubleClick reports as repeats.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

class PeriodOneClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;

	PeriodOneClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// This listener sets selectedRange 1, the period-two
			// listener sets 2.
			this.activity.dateLayout.setVisibility(View.VISIBLE);
			this.activity.initDatePicker();
			ActivitySecurityPayInfoQuery.selectedRange= 1;
		}
	}
}
