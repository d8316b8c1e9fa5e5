/*
 * Confirms the inline date picker and hides it. Only if the picker was moved does it pass the
 * shared counter to updateDateField, so the picked date is written into a field.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class SearchButtonClickListener
        implements View.OnClickListener {
    final LoanInquerySearch search;

    SearchButtonClickListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        if (!Common.isDoubleClick()) {
            this.search.dateLayout.setVisibility(View.GONE);
            if (this.search.pickerChanged)
                this.search.updateDateField(LoanInquerySearch.counter);
        }
    }
}
