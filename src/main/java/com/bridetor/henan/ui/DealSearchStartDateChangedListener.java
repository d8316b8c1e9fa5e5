/*
 * Stores each date-picker change as owner.selectedDate, formatted by Common.formatDate and then
 * Common.toDashDate. It also sets the static initResult flag that the reset handler checks before
 * calling updateDate.
 */
package com.bridetor.henan.ui;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class DealSearchStartDateChangedListener implements
		DatePicker.OnDateChangedListener {

	final DealTransferSearch owner;

	DealSearchStartDateChangedListener(DealTransferSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		String date = Common.formatDate(year, monthOfYear, dayOfMonth);
		owner.selectedDate = Common.toDashDate(date);
		DealTransferSearch.initResult = true;
	}

}
