/*
 * Writes a picked date into either the start or the end date field of
 * ActivityAccountDealDetailSearch, chosen by the static requestCode: 0 targets the start date and
 * any other value the end date. Each branch sets the visible year-month-day text and stores a
 * value from Common.formatDate.
 */
package com.bridetor.henan.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class DealDetailDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ActivityAccountDealDetailSearch activity;

    DealDetailDateSetListener(ActivityAccountDealDetailSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker arg0, int year, int month, int date) {

        if (ActivityAccountDealDetailSearch.requestCode == 0) {
            // DatePicker months are zero-based, so the displayed text adds 1 (month 0 displays as
            // 01), while formatDate receives the month unadjusted.
            activity.startDateView.setText(year + "-"
                    + Common.padTwoDigits(month + 1) + "-" + Common.padTwoDigits(date));
            activity.selectedDate = Common.formatDate(year, month, date);
        }
        else {
            activity.endDateView.setText(year + "-" + Common.padTwoDigits(month + 1)
                    + "-" + Common.padTwoDigits(date));
            activity.pendingDate = Common.formatDate(year, month, date);
        }
    }

}
