/*
 * Fills a TransferQueryRequest with the shown account, a date range from Common.calcDateByType
 * type 1 up to today, and paging fields, then hands it to NavigationHelper.queryTransfers.
 * Repeated taps are dropped.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.message.request.TransferQueryRequest;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

/**
 * 转账查询: the transfers made from the shown account since the same day of last month.
 */
class MenuItem4ClickListener implements View.OnClickListener {

	final ActivityAccountMenu menuActivity;

	MenuItem4ClickListener(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			String endDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
			int[] dateArr = Common.calcDateByType(Common.getMonth(), Common.getToday(), 1);
			TransferQueryRequest query = new TransferQueryRequest();
			query.account = menuActivity.acctNumText.getText().toString();
			query.beginDate = Common.formatDate(dateArr[0], dateArr[1], dateArr[2]);
			query.endDate = endDate;
			// Paging starts at 1; the page size is DealTransferSearch.defaultRange, not the fixed
			// 4 used by the detail menu items.
			query.turnPageBeginPos = "1";
			query.turnPageShowCount = String.valueOf(DealTransferSearch.defaultRange);
			NavigationHelper.getInstance(menuActivity.context10).queryTransfers(query);
		}
	}
}
