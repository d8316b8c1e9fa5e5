/*
 * Requests the next page of loan records, ignoring rapid repeat taps. It advances the shared page
 * offset by five and reissues the query.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class LoadMoreClickListener
        implements View.OnClickListener {
    final LoanInquerySearchList list;

    LoadMoreClickListener(LoanInquerySearchList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        if (!Common.isDoubleClick()) {
            this.list.pageStart += 5;
            this.list.queryRecords();
        }
    }
}
