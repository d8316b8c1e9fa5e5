/*
 * Handles the load-more button. Unless the tap counts as a double click, it moves the list's page
 * offset forward by one page and requests that page.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * More button click handler
 */
class SubsInqueryMoreClickListener implements View.OnClickListener {
	final SubsInquerySearchList_1 list;

	SubsInqueryMoreClickListener(SubsInquerySearchList_1 subsInquerySearchList_1) {
		list = subsInquerySearchList_1;
	}

	@Override
	public void onClick(View arg0) {

        if (!Common.isDoubleClick()) {
			
		
		list.pageStart += list.pageSize;
		list.requestPage();
        }
	}

}
