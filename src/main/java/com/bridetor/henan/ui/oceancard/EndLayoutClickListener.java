/*
 * Tapping the end date area shows and resets the inline picker and marks the end field as the
 * target.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Shows the inline date picker for the end date.
 */
class EndLayoutClickListener implements View.OnClickListener {
	final OceanLoanInquerySearch search;

	EndLayoutClickListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View view) {
		if (!Common.isDoubleClick()) {
			search.dateLayout.setVisibility(View.VISIBLE);
			search.initPicker();
			// dialogCount is static and stays 2 until something sets it again, so later date sets
			// also go to the end field.
			OceanLoanInquerySearch.dialogCount = 2;
		}
	}
}
