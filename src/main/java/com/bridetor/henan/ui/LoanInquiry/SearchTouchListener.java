/*
 * Handles touches on the start and end date rows of the search screen, and every touch hides the
 * soft keyboard. A finger lift sets the shared counter to 0 for the start row or 1 for the end
 * row, focuses that field and opens date dialog 1 or 2.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

class SearchTouchListener
        implements View.OnTouchListener {
    final LoanInquerySearch search;

    SearchTouchListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager) this.search.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        if (event.getAction() == 1)
            switch (view.getId()) {
                case R.id.loan_search_start_layout:
                    LoanInquerySearch.counter = 0;
                    this.search.startDateText.requestFocus();
                    this.search.showDialog(1);
                    break;
                case R.id.loan_search_end_layout:
                    LoanInquerySearch.counter = 1;
                    this.search.endDateText.requestFocus();
                    this.search.showDialog(2);
                    break;
            }
        // Returning true consumes every touch event on these views.
        return true;
    }
}
