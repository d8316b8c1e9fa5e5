/*
 * Parses the two yyyy-MM-dd fields and checks the range. If it passes, it opens
 * ActivityAccountDealList through NavigationHelper, passing the account number, compact dates and
 * paging values as string arguments.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks the chosen date range and asks for the account's transactions in it, four a page.
 */
class SearchButtonClickListener implements View.OnClickListener {

	final ActivityAccountDealDetailSearch activity;

	SearchButtonClickListener(ActivityAccountDealDetailSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String startDate = activity.startDateView.getText().toString();
		String endDate = activity.endDateView.getText().toString();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date fromDate;
		Date toDate;
		try {
			fromDate = format.parse(startDate);
			toDate = format.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
			// A date that does not parse ends the click without any dialog.
			return;
		}
		// Checks run in the order of the transfer query's: end after today, start after end,
		// start earlier than six months before end.
		if (Common.isAfter(toDate, new Date())) {
			Common.showErrorDialog(activity.context3, "提示", "截止日期大于当日日期");
		} else if (Common.isAfter(fromDate, toDate)) {
			Common.showErrorDialog(activity.context3, "提示", "起始日期应小于截止日期");
		} else if (Common.isAfter(Common.addMonths(toDate, -6), fromDate)) {
			Common.showErrorDialog(activity.context3, "提示", "只能查询日期段为6个月之内的");
		} else {
			// account number, start date, end date, first position, page size
			String[] args = new String[5];
			args[0] = activity.otherNumText.getText().toString();
			// Dashes are removed, so yyyy-MM-dd is sent as yyyyMMdd.
			args[1] = startDate.replace("-", "");
			args[2] = endDate.replace("-", "");
			// Paging starts at position "1", and the page size is turned into a string like the
			// other arguments.
			args[3] = "1";
			args[4] = String.valueOf(4);
			NavigationHelper.getInstance(activity.context3).openWithArgs(args, ActivityAccountDealList.class);
		}
	}
}
