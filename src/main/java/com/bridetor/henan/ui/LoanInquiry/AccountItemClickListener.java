/*
 * Handles a tap on a row of the loan account list. It packs the tapped row's account number and
 * type into a bundle and opens the per-account inquiry menu, expecting a result under request code
 * 10.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener
        implements AdapterView.OnItemClickListener {
    final LoanInquiryAccountList list;

    AccountItemClickListener(LoanInquiryAccountList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes accountNos and accountTypes in parallel, so both arrays must be at
        // least as long as the adapter's row count.
        bundle.putString("loan_menu_acctnum", this.list.accountNos[position]);
        bundle.putString("loan_menu_type", this.list.accountTypes[position]);
        // 按揭贷款与便民卡贷款不支持还款
        if (!this.list.accountTypes[position].equals("按揭贷款") && !this.list.accountTypes[position].equals("便民卡贷款"))
            bundle.putBoolean("isrepay", true);
        Intent intent = new Intent(this.list.context, ActivityLoanAccountInqueryMenu.class);
        intent.putExtras(bundle);
        this.list.startActivityForResult(intent, 10);
    }
}
