/*
 * Turns a tapped bank name into a result for the caller. The name's ids come from
 * activity.queryBankIds, and the first id is returned together with the name under result code 19
 * before the screen closes.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

class BankNameItemClick implements AdapterView.OnItemClickListener {

    final ActivityBankName activity;

    BankNameItemClick(ActivityBankName activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        String[] ids = activity.queryBankIds(ActivityBankName.bankNames[position]);
        // With no ids the screen stays open and shows an error asking the user to check the input;
        // no result is set.
        if (ids == null) {
            Common.showErrorDialog(activity.context14, "提示", "无对应银行，请检查输入");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("outer_gather_org", ActivityBankName.bankNames[position]);
        // Only ids[0] is returned when the name maps to several ids.
        bundle.putString("outer_gather_orgid", ids[0]);
        Common.logDebug("PSs[position] = " + ActivityBankName.bankNames[position]);
        Common.logDebug("ids[0] = " + ids[0]);
        intent.putExtras(bundle);
        activity.setResult(19, intent);
        activity.finish();

    }

}
