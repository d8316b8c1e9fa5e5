/*
 * Opens the loan inquiry search screen from the Alipay first menu, passing the menu's saved
 * account and saved remain value along with menu number 2.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.ui.LoanInquiry.LoanInquerySearch;
import com.bridetor.henan.util.Common;

class MenuItem2Listener implements View.OnClickListener {

    final ActivityAlipayFirstMenu menuActivity;

    MenuItem2Listener(final ActivityAlipayFirstMenu activity) {
        this.menuActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Common.isDoubleClick()) {
            return;
        }
        final Bundle map = new Bundle();
        // Both saved values are read at tap time, so whatever the menu holds at that moment is
        // what the search screen receives.
        map.putString("loan_menu_acctnum", menuActivity.savedPayAcct);
        map.putString("loan_menu_type", menuActivity.savedRemain);
        map.putInt("menu", 2);
        final Intent intent = new Intent(menuActivity.context,
                LoanInquerySearch.class);
        intent.putExtras(map);
        menuActivity.startActivityForResult(intent, 10);
    }
}
