/*
 * Writes the date picked in a DatePickerDialog to the start or end field, chosen by the activity's
 * static selectedRange: 0 fills the start field and selectedDate, and any other value fills the
 * end field and pickedDate.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class SecurityPayInfoQueryDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ActivitySecurityPayInfoQuery activity;

	SecurityPayInfoQueryDateSetListener(
			ActivitySecurityPayInfoQuery securityPayInfoQuery) {
		this.activity = securityPayInfoQuery;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		if (ActivitySecurityPayInfoQuery.selectedRange == 0)
		{
			// monthOfYear from the dialog is zero-based, so 1 is added; a pick with month index 0
			// is written as month 1.
			activity.startDateView.setText(year + "-"
					+ Common.padTwoDigits(monthOfYear + 1) + "-"
					+ Common.padTwoDigits(dayOfMonth));
		activity.selectedDate = Common.formatDate(year, monthOfYear, dayOfMonth);
		}
		else
		{
			activity.endDateView.setText(year + "-"
					+ Common.padTwoDigits(monthOfYear + 1) + "-"
					+ Common.padTwoDigits(dayOfMonth));
			activity.pickedDate = Common.formatDate(year, monthOfYear, dayOfMonth);
		}
	}
}
