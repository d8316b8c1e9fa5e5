/*
 * Fills the search form's date range with a window that ends today and starts at the date
 * Common.calcDateByType returns for type 1. Only the month indicator image is left visible.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealTransferSearchLastMonthListener implements View.OnClickListener {
	final DealTransferSearch search;

	DealTransferSearchLastMonthListener(DealTransferSearch _search) {
		search = _search;
	}

	public void onClick(View v) {
	    // Ignores a tap that Common.isDoubleClick reports as a rapid repeat.
	    if(Common.isDoubleClick())
	        return ;
		String endDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
		// The returned array is read below as year, month and day at indices 0, 1 and 2.
		int[] startDate = Common.calcDateByType(Common.getMonth(), Common.getToday(), 1);
		String dateStr;
		
		dateStr = Common.formatDate(startDate[0], startDate[1], startDate[2]);
		search.startDateText.setText( Common.toDashDate(dateStr) );
		search.endDateText.setText( Common.toDashDate(endDate) );
		// Exactly one of the three range indicator images stays visible.
		search.weekImg.setVisibility(View.GONE);
		search.monthImg.setVisibility(View.VISIBLE);
		search.threeMonthImg.setVisibility(View.GONE);
	}

}
