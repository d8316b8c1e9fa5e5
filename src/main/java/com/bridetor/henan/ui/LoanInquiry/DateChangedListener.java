/*
 * Tracks the inline date picker. Each change stores the picked date in dash form on the search
 * screen and sets pickerChanged, so the confirm button knows to copy it into a date field.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class DateChangedListener
        implements DatePicker.OnDateChangedListener {
    final LoanInquerySearch search;

    DateChangedListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onDateChanged(DatePicker picker, int year, int month, int day) {
        String str = Common.formatDate(year, month, day);
        this.search.pickedDate = Common.toDashDate(str);
        this.search.pickerChanged = true;
    }
}
