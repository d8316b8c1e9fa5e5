/*
 * Applies a date chosen in the date dialog to either the start or the end field of the search
 * screen, choosing by the shared counter.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class LoanDateSetListener
        implements DatePickerDialog.OnDateSetListener {
    final LoanInquerySearch search;

    LoanDateSetListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // A nonzero counter means the end field. The field shows year-month-day with the picker's
        // 0-based month shifted up by one and padded, so month 0 and day 5 display as -01-05.
        if (LoanInquerySearch.counter != 0) {
            this.search.endDateText.setText(new StringBuilder().append(year).append("-").append(Common.padTwoDigits(month + 1)).append("-").append(Common.padTwoDigits(day)).toString());
            this.search.pendingDate = Common.formatDate(year, month, day);
        } else {
            this.search.startDateText.setText(new StringBuilder().append(year).append("-").append(Common.padTwoDigits(month + 1)).append("-").append(Common.padTwoDigits(day)).toString());
            this.search.pickedDate = Common.formatDate(year, month, day);
        }
    }
}
