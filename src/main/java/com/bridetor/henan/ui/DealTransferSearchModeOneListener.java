/*
 * Shows the date layout, initialises its pickers and sets the shared static selectedIndex to 1,
 * ignoring rapid repeat taps.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealTransferSearchModeOneListener implements View.OnClickListener {
	final DealTransferSearch search;

	DealTransferSearchModeOneListener(DealTransferSearch _search) {
		search = _search;
	}

	public void onClick(View v) {
	    if(Common.isDoubleClick())
	        return ;
		search.dateLayout.setVisibility(View.VISIBLE);
		search.initDatePicker();
		// selectedIndex is static, so this value is visible to every DealTransferSearch listener.
		DealTransferSearch.selectedIndex = 1;
	}

}
