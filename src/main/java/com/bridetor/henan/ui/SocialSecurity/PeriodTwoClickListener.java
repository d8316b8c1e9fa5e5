/*
 * Works like the period-one listener, but for period two: unless the tap is a repeat, it shows the
 * date layout, reinitializes the picker and stores 2 in selectedRange.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

class PeriodTwoClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;

	PeriodTwoClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.dateLayout.setVisibility(View.VISIBLE);
			activity.initDatePicker();
			ActivitySecurityPayInfoQuery.selectedRange= 2;
		}
	}
}
