/*
 * Uses the same argument layout as the today screen, but the start date comes from
 * Common.calcDateByType, so the range runs from the computed date up to today. The account number
 * is read from the screen at tap time.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

/**
 * 近一月明细: the shown account's transactions since the same day of last month, four a page.
 */
class MenuItem3ClickListener implements View.OnClickListener {

	final ActivityAccountMenu menuActivity;

	MenuItem3ClickListener(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			String endDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
			// Type 1 with today's month and day gives back year, month and day; the year is not
			// passed in, so dateArr[0] supplies it to formatDate.
			int[] dateArr = Common.calcDateByType(Common.getMonth(), Common.getToday(), 1);
			String startDate = Common.formatDate(dateArr[0], dateArr[1], dateArr[2]);
			// account number, start date, end date, first position, page size
			String[] args = new String[5];
			args[0] = menuActivity.acctNumText.getText().toString();
			args[1] = startDate;
			args[2] = endDate;
			args[3] = "1";
			args[4] = String.valueOf(4);
			NavigationHelper.getInstance(menuActivity.context10).openWithArgs(args, ActivityAccountDealList.class);
		}
	}
}
