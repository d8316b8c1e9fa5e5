/*
 * Opens the detail screen for a tapped record in the loan record list. It passes the record's
 * values, the account number and the menu index, and waits for a result under request code 10.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ListItemClickListener
        implements AdapterView.OnItemClickListener {
    final LoanInquerySearchList list;

    ListItemClickListener(LoanInquerySearchList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap map = (HashMap) this.list.records.get(position);
        // The stored map is turned back into an array in the field order for menuIndex. The detail
        // screen then reads the values by position, already formatted by toMap.
        String[] recordArray = LoanRecordParser.getInstance().toArray(map, this.list.menuIndex);
        Bundle bundle = new Bundle();
        bundle.putStringArray("right", recordArray);
        bundle.putString("loan_menu_acctnum", this.list.acctNum);
        bundle.putInt("menu", this.list.menuIndex);
        Intent intent = new Intent(this.list.context, LoanInquerySearchListDetails.class);
        intent.putExtras(bundle);
        this.list.startActivityForResult(intent, 10);
    }
}
