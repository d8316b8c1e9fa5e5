/*
 * Opens the account's transaction history list when the menu item is tapped, ignoring taps that
 * Common.isDoubleClick reports as repeats. The query range ends today, its start comes from
 * Common.calcDateByType, and everything is handed to ActivityAccountDealList as a positional
 * string array.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

class AccountMenuDealListListener implements View.OnClickListener {

	AccountMenuDealListListener(ActivityAccountMenu activity) {
		this.menuActivity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (!Common.isDoubleClick()) {
			/*
			 * 账户历史交易查询
			 */
			String endDate = Common.formatDate(Common.getYear(),Common.getMonth(),Common.getToday());
			int[] dateArr = Common.calcDateByType(Common.getMonth(), Common.getToday(), 3);
			String startDate = Common.formatDate(dateArr[0],dateArr[1],dateArr[2]);
			Common.logDebug("startDate5 = "+startDate);
			// The slots hold the account number, the start date, the end date, then two fixed
			// values.
			String[] args = new String[5];
			args[0] = menuActivity.acctNumText.getText().toString();
			args[1] = startDate;
			args[2] = endDate;
			args[3] = "1";
			args[4] = String.valueOf(4);
			NavigationHelper.getInstance(menuActivity.context10).openWithArgs(args,ActivityAccountDealList.class);
		}
	}

	
	final ActivityAccountMenu menuActivity;
	
}
