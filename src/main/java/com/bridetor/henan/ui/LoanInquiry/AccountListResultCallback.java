/*
 * Receives a page of loan records for the load-more list. Each record is converted to a display
 * map and appended to the shared records list, and then the list view is refreshed. An empty page
 * shows the server message and closes the screen once the user confirms. A failing result code
 * rolls back the page offset and shows a session dialog.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import java.util.HashMap;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class AccountListResultCallback
        implements LoginListener {
    final LoanInquerySearchList list;

    AccountListResultCallback(LoanInquerySearchList list) {
        this.list = list;
    }

    @Override
    public void onReceive(ResponseAccountList response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            if ((response.list != null) && (response.list.length != 0)) {
                // records.size() is read before this page is added. With a page size of 5 and a
                // total of 12, holding 5 gives 7 > 5, so the button stays. Holding 10 gives 2 <=
                // 5, so the button is hidden.
                int i = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
                if (i - this.list.records.size() <= this.list.pageSize)
                    this.list.searchButton.setVisibility(View.GONE);
                for (int j = 0; j < response.list.length; j++) {
                    // Each record goes through the field order for menuIndex, so the stored map
                    // holds formatted values such as dash dates and amounts with the unit suffix.
                    String[] values = LoanRecordParser.getInstance().toArray(response.list[j], this.list.menuIndex);
                    HashMap map = LoanRecordParser.getInstance().toMap(values, this.list.menuIndex);
                    this.list.records.add(map);
                }
                this.list.addRows(response.list.length);
                this.list.adapter.notifyDataSetChanged();
                Common.fixListViewHeight(this.list.listView);
            } else {
                Common.showConfirmDialog(this.list.context, response.msgDesc, new FinishOnConfirmCallback(this));
            }
        } else {
            // The page was not added, so the next load-more asks for it again.
            this.list.pageStart -= 5;
            Common.showSessionDialog(this.list.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
