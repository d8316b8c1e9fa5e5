/*
 * Sets the end date to today and the start date to seven days earlier. It does this by parsing
 * today's dash-formatted date, shifting it with Common.addDays and reordering the parts. Only the
 * week indicator image is left visible.
 */
package com.bridetor.henan.ui;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bridetor.henan.util.Common;

class DealTransferSearchLastSevenDaysListener implements View.OnClickListener {
	final DealTransferSearch search;

	DealTransferSearchLastSevenDaysListener(DealTransferSearch _search) {
		search = _search;
	}

	public void onClick(View v) {
	    // Ignores a tap that Common.isDoubleClick reports as a rapid repeat.
	    if(Common.isDoubleClick())
	        return ;
		String endDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
		Common.getToday();
		search.endDateText.setText( Common.toDashDate(endDate) );
		try{
			// Common.addDays goes 7 days back from today. The result is formatted as MM-dd-yyyy.
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			Date date = sdf.parse(Common.formatDateDash(Common.getYear(), Common.getMonth(), Common.getToday()));
			String after30 = sdf.format(Common.addDays(date, -7)).toString();
			// Reorders the MM-dd-yyyy text into year, month and day. The year is taken from index
			// 6 onward, the month from indices 0 to 2 and the day from indices 3 to 5.
			search.startDateText.setText(after30.substring(6)+"-"+after30.substring(0,2)+"-"+after30.substring(3,5));
		}catch(Exception e){}
		search.weekImg.setVisibility(View.VISIBLE);
		search.monthImg.setVisibility(View.GONE);
		search.threeMonthImg.setVisibility(View.GONE);
	}

}
