/*
 * Click handler of the search button. It reads the account and both dates, stores the dates on the
 * search screen for QueryCallback, and parses them to compare. It then either reports a reversed
 * range or sends the first page request.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

/**
 * Checks the chosen date range and sends the first page of the menu's query.
 */
class SearchClickListener implements View.OnClickListener {
	final OceanLoanInquerySearch search;

	SearchClickListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View view) {
		if (Common.isDoubleClick()) {
			return;
		}
		String acct = search.acctText.getText().toString();
		// The dates are saved before the request so that QueryCallback can pass the same dates to
		// the list screen.
		search.savedStartDate = search.startDateText.getText().toString();
		search.savedEndDate = search.endDateText.getText().toString();
		// The fixed 00:00 suffix makes both dates parse to midnight, so only the calendar days are
		// compared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		Date startDateTime = null, endDateTime = null;
		try {
			startDateTime = sdf.parse(search.savedStartDate + " 00:00");
			endDateTime = sdf.parse(search.savedEndDate + " 00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If a date cannot be parsed, its value stays null and the click ends without a message.
		if (startDateTime == null || endDateTime == null) {
			return;
		}
		// Common.isAfter decides the order; when it returns true, no request is sent.
		if (Common.isAfter(startDateTime, endDateTime)) {
			Common.showErrorDialog(search.context, "提示", "起始日期应小于截止日期");
		} else {
			Common.showLoadingDialogWithListeners(search.context);
			// Six name/value pairs: the menu's service type, the account, the start and end dates
			// without dashes, start position 1, and page size 5, the size QueryCallback caps its
			// rows to.
			String[][] args = new String[6][2];
			args[0][0] = "serviceType";
			args[0][1] = search.menuCodes[search.menuIndex];
			args[1][0] = "loanAcct";
			args[1][1] = acct;
			args[2][0] = "bgnDt";
			args[2][1] = search.savedStartDate.replace("-", "");
			args[3][0] = "endDt";
			args[3][1] = search.savedEndDate.replace("-", "");
			args[4][0] = "turnPageBgnPos";
			args[4][1] = "1";
			args[5][0] = "turnPageShowQnt";
			args[5][1] = "5";
			RequestManager.getInstance().sendRequest(new RawRequest(args), search.queryCallback);
		}
	}
}
