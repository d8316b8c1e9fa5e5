/*
 * Fills the pay-info query's date range with today as the end and three years before now as the
 * start, both shown as yyyy-MM-dd. It then shows the week marker and hides the other two.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

import java.text.SimpleDateFormat;

class ThreeYearsClickListener implements View.OnClickListener {
	final ActivitySecurityPayInfoQuery activity;

	ThreeYearsClickListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			
			int year = Common.getYear();
			int month = Common.getMonth();
			int day = Common.getToday();
			String date = Common.formatDate(year, month, day);
			day = Common.getToday();
			// The end date is written before the try block, so it updates even when building the
			// start date fails.
			activity.endDateView.setText(Common.toDashDate(date));
			// Any parse or format failure leaves the start field as it was; the markers below
			// still update.
			try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			// Start date is three years before now, formatted MM-dd-yyyy.
			String d = sdf.format(Common.addYears(Common.parseNowDate(), -3)).toString();
			// Reorders MM-dd-yyyy into yyyy-MM-dd: substring(6) is the year, 0 to 2 the month, 3
			// to 5 the day.
			String dd = d.substring(6) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5);
			activity.startDateView.setText(dd);
				
			} catch (Exception e) {
				
			}
			
			activity.weekImage.setVisibility(View.VISIBLE);
			activity.monthImage.setVisibility(View.GONE);
			activity.threeMonthImage.setVisibility(View.GONE);
		}
	}
}
