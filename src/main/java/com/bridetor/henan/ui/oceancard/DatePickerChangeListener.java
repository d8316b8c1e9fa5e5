/*
 * Stores each date the inline picker moves to, in dashed form, and marks the picker as changed for
 * DateButtonClickListener.
 */
package com.bridetor.henan.ui.oceancard;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

/**
 * Keeps the inline picker's date in dashed form for the confirm button.
 */
class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
	final OceanLoanInquerySearch search;

	DatePickerChangeListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onDateChanged(DatePicker picker, int year, int month, int day) {
		// The month goes to formatDate exactly as the picker reports it.
		search.pickedDate = Common.toDashDate(Common.formatDate(year, month, day));
		// This flag is what lets the confirm button copy pickedDate into a field.
		search.pickerReady = true;
	}
}
