/*
 * Fills the pay-info query's date range with today as the end and five years before now as the
 * start, both shown as yyyy-MM-dd, then switches the range markers.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

class FiveYearsClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;

	FiveYearsClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// The SimpleDateFormat is created on each click, so its pattern stays local to this
			// call.
			DateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			int year = Common.getYear();
			int month = Common.getMonth();
			int day = Common.getToday();
			// Today's date is built from Common's separate year, month and day getters, then put
			// in dashed form by toDashDate.
			String date = Common.formatDate(year, month, day);
			// Start date is five years before now, formatted MM-dd-yyyy; no exception is caught
			// here.
			String d = sdf.format(Common.addYears(Common.parseNowDate(), -5)).toString();
			// Fixed slices turn MM-dd-yyyy into yyyy-MM-dd, so the pattern and the slice positions
			// must change together.
			String dd = d.substring(6) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5);
			activity.startDateView.setText(dd);
			activity.endDateView.setText(Common.toDashDate(date));
			// Only the month marker is shown.
			activity.weekImage.setVisibility(View.GONE);
			activity.monthImage.setVisibility(View.VISIBLE);
			activity.threeMonthImage.setVisibility(View.GONE);
		}
	}
}
