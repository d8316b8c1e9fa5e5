/*
 * Callback for the first page of an ocean-card query sent by SearchClickListener. On success with
 * rows, it caps the count at 5, parses each row with CardInfoParser for the current menu, and
 * packs the rows and the search criteria into a Bundle for OceanLoanInquerySearchList. The list
 * screen then has the same dates, account and service type for later pages. An empty list shows
 * the menu's own empty message, and a failure code goes to the session dialog.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the first page of a loan or repayment detail query and opens the result list with it.
 */
class QueryCallback implements LoginListener {
	/**
	 * The search screen; SearchClickListener fills its savedStartDate and savedEndDate before the
	 * request goes out.
	 */
	final OceanLoanInquerySearch search;

	QueryCallback(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if ((response.list != null) && (response.list.length != 0)) {
				Bundle bundle = new Bundle();
				// turnPageTotalQnt is the server's total row count, read as a String. For example,
				// 12 becomes 5 with isover true, and 3 stays 3 with isover false.
				int count = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
				// At most 5 rows, the page size asked for; isover tells the list that more exist.
				if (count > 5) {
					count = 5;
					bundle.putBoolean("isover", true);
				} else {
					bundle.putBoolean("isover", false);
				}
				bundle.putInt("turnPageTotalQnt", count);
				// Rows are stored under right0 up to right{count-1} and are read from
				// response.list by index.
				for (int i = 0; i < count; i++) {
					bundle.putStringArray("right" + i, CardInfoParser.getInstance().parseRow(response.list[i], search.menuIndex));
				}
				// Dates go back in yyyyMMdd form, the same form sent as bgnDt and endDt in the
				// request.
				bundle.putString("stDate", search.savedStartDate.replace("-", ""));
				bundle.putString("endDate", search.savedEndDate.replace("-", ""));
				bundle.putString("loan_menu_acctnum", search.acctNo);
				bundle.putString("loan_menu_type", search.acctType);
				// The code of the chosen menu, the same value the first page request sent as
				// serviceType.
				bundle.putString("serviceType", search.menuCodes[search.menuIndex]);
				bundle.putInt("menu", search.menuIndex);
				Intent intent = new Intent(search.context, OceanLoanInquerySearchList.class);
				intent.putExtras(bundle);
				search.startActivityForResult(intent, 10);
			} else {
				// A successful reply with no rows is not an error; the message comes from
				// emptyMessages at the menu index.
				Common.showOkDialog(search.context, search.emptyMessages[search.menuIndex]);
			}
		} else {
			Common.showSessionDialog(search.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
