/*
 * Date-picker callback for the transfer search screen. It writes the picked date into the start
 * field when the static DealTransferSearch.selectedIndex is 0 and into the end field otherwise. It
 * also stores the Common.formatDate form in owner.selectedDate or owner.endDate.
 */
package com.bridetor.henan.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class DealSearchDateSetListener implements DatePickerDialog.OnDateSetListener {

	final DealTransferSearch owner;

	DealSearchDateSetListener(DealTransferSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		if (DealTransferSearch.selectedIndex == 0) {
			// DatePicker months are zero-based, hence month + 1. For example, month 0, day 5 gives
			// "-01-05" after padding.
			owner.startDateText.setText(year + "-" + Common.padTwoDigits(month + 1)
					+ "-" + Common.padTwoDigits(dayOfMonth));

			owner.selectedDate = Common.formatDate(year, month, dayOfMonth);
		} else {
			owner.endDateText.setText(year + "-" + Common.padTwoDigits(month + 1) + "-"
					+ Common.padTwoDigits(dayOfMonth));

			owner.endDate = Common.formatDate(year, month, dayOfMonth);
		}
	}

}
