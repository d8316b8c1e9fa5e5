/*
 * Handles the first page of a loan record search. On success with records, it packs up to five
 * records plus the search parameters into a bundle and opens the record list screen. An empty
 * result shows a no-records dialog, and a failing code shows a session dialog.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class SearchResultCallback
        implements LoginListener {
    final LoanInquerySearch search;

    SearchResultCallback(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onReceive(ResponseAccountList response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            if ((response.list != null) && (response.list.length != 0)) {
                Bundle bundle = new Bundle();
                int i = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
                // The total is capped at five, the page size sent by the search, and isover tells
                // the list whether more records exist. A total of 8 stores 5 rows with isover
                // false, while a total of 3 stores 3 rows with isover true.
                if (i > 5) {
                    i = 5;
                    bundle.putBoolean("isover", false);
                } else
                    bundle.putBoolean("isover", true);
                bundle.putInt("turnPageTotalQnt", i);
                // Assumes response.list holds at least i entries. Each entry is stored as a
                // positional array under the keys right0, right1 and so on.
                for (int j = 0; j < i; j++)
                    bundle.putStringArray("right" + j, LoanRecordParser.getInstance().toArray(response.list[j], this.search.menuIndex));
                bundle.putString("stDate", this.search.startDateValue.replace("-", ""));
                bundle.putString("endDate", this.search.endDateValue.replace("-", ""));
                bundle.putString("loan_menu_acctnum", this.search.acctNum);
                bundle.putString("loan_menu_type", this.search.menuType);
                bundle.putString("serviceType", this.search.menuCodes[(this.search.menuIndex - 1)]);
                bundle.putInt("menu", this.search.menuIndex);
                Intent intent = new Intent(this.search.context, LoanInquerySearchList.class);
                intent.putExtras(bundle);
                this.search.startActivityForResult(intent, 10);
            } else {
                Common.showOkDialog(this.search.context, "查询无记录");
            }
        } else {
            Common.showSessionDialog(this.search.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
