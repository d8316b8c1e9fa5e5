/*
 * Stores each picker change on ActivityAccountDealDetailSearch as selectedDate, via
 * Common.formatDate and Common.toDashDate. It also sets that class's static dateSelected flag to
 * true.
 */
package com.bridetor.henan.ui;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class SearchDateChangedListener implements DatePicker.OnDateChangedListener {

	final ActivityAccountDealDetailSearch owner;

	SearchDateChangedListener(ActivityAccountDealDetailSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		String date = Common.formatDate(year, monthOfYear, dayOfMonth);
		owner.selectedDate = Common.toDashDate(date);
		ActivityAccountDealDetailSearch.dateSelected = true;
	}

}
