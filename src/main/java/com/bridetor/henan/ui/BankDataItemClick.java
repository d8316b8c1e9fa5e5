/*
 * Returns the tapped entry of ActivityBankData2.provinces to the caller, putting its name in
 * outer_gather_org and its id in outer_gather_orgid. It sets RESULT_OK and then closes the screen.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.model.AccountDetails;

class BankDataItemClick implements AdapterView.OnItemClickListener {

    final ActivityBankData2 activity;

    BankDataItemClick(ActivityBankData2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position indexes provinces directly, matching BankDataAdapter2, which shows the same
        // list in the same order.
        bundle.putString("outer_gather_org", ((AccountDetails) activity.provinces.get(position)).name);
        bundle.putString("outer_gather_orgid",
                ((AccountDetails) activity.provinces.get(position)).id);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
