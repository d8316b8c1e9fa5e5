/*
 * Opens ManageLossAccount for the tapped row, passing the number, type name and trimmed branch
 * from the list activity's arrays at that position.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AccountListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAccountLossList activity;

    AccountListItemClickListener(ActivityAccountLossList context) {
        activity = context;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        extras.putString("acct", activity.accountNumbers[position]);
        extras.putString("acctTypNm", activity.accountTypes[position]);
        extras.putString("acctOrg", activity.openBranches[position].trim());
        Intent intent = new Intent(activity.appContext, ManageLossAccount.class);
        intent.putExtras(extras);
        // Uses request code 10, and ActivityAccountLossList.onActivityResult reacts only to result
        // 11.
        activity.startActivityForResult(intent, 10);
    }
}
