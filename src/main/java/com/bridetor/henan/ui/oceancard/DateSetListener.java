/*
 * Receives the date from the dialog picker and writes it in dashed form into a field. The static
 * dialogCount chooses the field: 0 selects the start field and any other value the end field.
 */
package com.bridetor.henan.ui.oceancard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

/**
 * Writes the date picked in the dialog into the start field (dialogCount 0) or the end field.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final OceanLoanInquerySearch search;

	DateSetListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		String date = Common.toDashDate(Common.formatDate(year, month, day));
		// Any value other than 0 picks the end field, for example the 2 set by
		// EndLayoutClickListener.
		if (OceanLoanInquerySearch.dialogCount != 0) {
			search.endDateText.setText(date);
		} else {
			search.startDateText.setText(date);
			// Only the start date is also kept in a field of the search screen. The end date lives
			// only in its text view.
			search.startDate = date;
		}
	}
}
