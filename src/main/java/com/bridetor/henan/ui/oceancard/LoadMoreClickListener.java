/*
 * The "more" button moves the page start on by one page and asks the list screen for that page.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Asks for the next page of records.
 */
class LoadMoreClickListener implements View.OnClickListener {
	final OceanLoanInquerySearchList list;

	LoadMoreClickListener(OceanLoanInquerySearchList list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		if (!Common.isDoubleClick()) {
			// For example, with pageSize 5 a start of 1 becomes 6. The start moves forward before
			// the request and stays there even if the reply fails.
			list.pageStart += list.pageSize;
			list.queryRecords();
		}
	}
}
