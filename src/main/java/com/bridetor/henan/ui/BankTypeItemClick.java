/*
 * Resolves a tapped bank type through BankRepository, and the number of bank names found for that
 * type decides the path. A single name is returned straight to the caller with its first number
 * under result code 19. Several names open ActivityBankName so the user can choose, with request
 * code 10. An empty name array does nothing.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.bank.BankRepository;
import com.bridetor.henan.util.Common;

class BankTypeItemClick implements AdapterView.OnItemClickListener {

    final ActivityBankType activity;

    BankTypeItemClick(ActivityBankType activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        BankRepository repository = BankRepository
                .getInstance(activity.activityContext);
        String[] PSs = repository.getNamesByType(activity.bankTypes[position]);
        // Even with exactly one name, the number lookup by name can return null; in that case an
        // error dialog is shown and the screen stays open.
        if (PSs.length == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("outer_gather_org", PSs[0]);
            String[] ids = repository.getNumsByName(PSs[0]);
            if (ids != null) {
                bundle.putString("outer_gather_orgid", ids[0]);
                intent.putExtras(bundle);
                activity.setResult(19, intent);
                activity.finish();
            }
            else {
                Common.showErrorDialog(activity.activityContext, "提示", "无对应行号");
            }
        }
        else if (PSs.length > 1) {
            Intent intent = new Intent(activity.activityContext,
                    ActivityBankName.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("bank_list", PSs);
            // The static ActivityBankType.branchFlag is forwarded unchanged to the chooser as
            // openBrch.
            bundle.putInt("openBrch", ActivityBankType.branchFlag);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 10);
        }
    }

}
