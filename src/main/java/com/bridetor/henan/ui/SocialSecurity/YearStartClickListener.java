/*
 * Fills the query range with year-to-date values: the end field gets today and the start field
 * gets January 1 of the current year, both in dash form, and the range markers are updated.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

class YearStartClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;

	YearStartClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			int year =Common.getYear();
			int month = Common.getMonth();
			int day = Common.getToday();
			String date = Common.formatDate(year, month, day);
			// The current year with 0101 appended names January 1 as a compact digit string, which
			// toDashDate then reformats.
			String syear = String.valueOf(Common.getYear()) + "0101";
			activity.endDateView.setText(Common.toDashDate(date));
			activity.startDateView.setText(Common.toDashDate(syear));
			// Only the week marker stays shown.
			activity.weekImage.setVisibility(View.VISIBLE);
			activity.monthImage.setVisibility(View.GONE);
			activity.threeMonthImage.setVisibility(View.GONE);
		}
	}
}
