/*
 * Click handler for the start date row: after the double-click guard it shows the inline picker
 * layout, initialises the picker, then sets the static dialogCount to 1.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Shows the inline date picker for the start date.
 */
class StartLayoutClickListener implements View.OnClickListener {
	final OceanLoanInquerySearch search;

	StartLayoutClickListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View view) {
		if (!Common.isDoubleClick()) {
			search.dateLayout.setVisibility(View.VISIBLE);
			search.initPicker();
			OceanLoanInquerySearch.dialogCount = 1;
		}
	}
}
