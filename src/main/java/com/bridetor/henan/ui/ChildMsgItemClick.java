/*
 * The account number received by ActivityChildMsg as balAcct is passed back as mAcctNum, next to
 * the values of the tapped row, so the caller gets both in one result.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped sub-account's dates, number and balance to the caller with RESULT_OK.
 */
class ChildMsgItemClick implements AdapterView.OnItemClickListener {

    final ActivityChildMsg activity;

    ChildMsgItemClick(ActivityChildMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Bundle bundle = new Bundle();
        bundle.putString("mAcctNum", activity.getIntent().getStringExtra("balAcct"));
        // Key names differ from their content: accountLimitTimes carries the sub-account number,
        // and accountMoneys carries the raw, unformatted balance string.
        bundle.putString("accountStartDates", activity.openDates[position]);
        bundle.putString("accountEndDates", activity.dueDates[position]);
        bundle.putString("accountLimitTimes",
                activity.sonAccountNumbers[position]);
        bundle.putString("accountMoneys", activity.balances[position]);
        // The intent names ActivityInnerTransfer, but setResult only delivers it to the caller's
        // onActivityResult; nothing is started from here.
        Intent intent = new Intent(activity.context, ActivityInnerTransfer.class);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
