/*
 * Forwards a tap on the query button to DealTransferSearch.sendSearchRequest, unless
 * Common.isDoubleClick reports a rapid repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealTransferSearchQueryListener implements View.OnClickListener {
	final DealTransferSearch search;

	DealTransferSearchQueryListener(DealTransferSearch _search) {
		search = _search;
	}

	public void onClick(View view) {
	    if(Common.isDoubleClick())
	        return ;
	    search.sendSearchRequest();
	}

}
