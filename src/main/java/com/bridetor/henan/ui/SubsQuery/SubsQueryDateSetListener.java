/*
 * Receives the date chosen in a picker dialog and writes it to a field of the date-criteria
 * screen. The shared dateTarget chooses the field: 0 selects the start field, any other value the
 * end field. Both the shown text and the stored date are updated.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

 class SubsQueryDateSetListener implements DatePickerDialog.OnDateSetListener {
		final SubsQuerySearchNext next;
		
		SubsQueryDateSetListener(SubsQuerySearchNext ctx){
			next=ctx;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {

			if (next.dateTarget == 0) {
				// The picker's month is zero-based, so the displayed text uses month + 1, while
				// formatDate receives the raw month.
				next.startDateText.setText(new StringBuilder().append(year)
						.append("-").append(Common.padTwoDigits(month + 1))
						.append("-").append(Common.padTwoDigits(day)).toString());
				next.startDate = Common.formatDate(year, month, day);
			} else {
				next.endDateText.setText(new StringBuilder().append(year)
						.append("-").append(Common.padTwoDigits(month + 1))
						.append("-").append(Common.padTwoDigits(day)).toString());
				next.endDate = Common.formatDate(year, month, day);
			}
		}
	}
