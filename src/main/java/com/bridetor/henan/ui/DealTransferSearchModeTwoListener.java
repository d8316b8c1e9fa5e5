/*
 * Shows the date layout, initialises its pickers and sets the shared static selectedIndex to 2,
 * ignoring rapid repeat taps.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealTransferSearchModeTwoListener implements View.OnClickListener {
	final DealTransferSearch search;

	DealTransferSearchModeTwoListener(DealTransferSearch _search) {
		search = _search;
	}

	public void onClick(View v) {
	    if(Common.isDoubleClick())
	        return ;
		search.dateLayout.setVisibility(View.VISIBLE);
		search.initDatePicker();
		// selectedIndex is static, so the touch listener later overwrites this value with 0 or 1.
		DealTransferSearch.selectedIndex = 2;
	}

}
