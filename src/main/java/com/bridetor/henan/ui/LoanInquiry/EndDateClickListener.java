/*
 * Shows the inline date picker, ignoring rapid repeat taps. It records 2 in the shared counter,
 * which the confirm button later passes to updateDateField.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class EndDateClickListener
        implements View.OnClickListener {
    final LoanInquerySearch search;

    EndDateClickListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        if (!Common.isDoubleClick()) {
            this.search.dateLayout.setVisibility(View.VISIBLE);
            this.search.initDatePicker();
            LoanInquerySearch.counter = 2;
        }
    }
}
