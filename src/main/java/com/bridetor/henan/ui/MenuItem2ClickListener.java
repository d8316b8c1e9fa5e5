/*
 * Builds the five-string argument array for ActivityAccountDealList and opens that screen through
 * NavigationHelper. Start and end date are both today, so the range covers a single day.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

/**
 * 当日明细: the shown account's transactions of today, four a page.
 */
class MenuItem2ClickListener implements View.OnClickListener {

	final ActivityAccountMenu menuActivity;

	MenuItem2ClickListener(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			String today = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
			// account number, start date, end date, first position, page size
			String[] args = new String[5];
			args[0] = menuActivity.acctNumText.getText().toString();
			args[1] = today;
			args[2] = today;
			// Paging starts at position 1, and the page size 4 is passed as text.
			args[3] = "1";
			args[4] = String.valueOf(4);
			NavigationHelper.getInstance(menuActivity.context10).openWithArgs(args, ActivityAccountDealList.class);
		}
	}
}
