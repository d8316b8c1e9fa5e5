/*
 * Feeds the accounts held by ActivityAccountLossList into its ListView, building one
 * account_inner_item row per entry. The row count follows the activity's accounts array. The row
 * text comes from the parallel accountNumbers, accountTypes and openBranches arrays, so readExtras
 * must fill all of them together before the list draws.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class AccountListAdapter extends BaseAdapter {
    final ActivityAccountLossList activity;
    private final LayoutInflater inflater;

    public AccountListAdapter(ActivityAccountLossList context, Context appContext) {
        activity = context;
        inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // With no intent extras, accounts stays null, and this gives an empty list instead of a
        // crash.
        if (activity.accounts != null) {
            return activity.accounts.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands in for the item, and callers index the activity's arrays by
        // it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(R.layout.account_inner_item, null);
        // The found views are stored in the activity's shared fields, so after drawing they point
        // at the last row built.
        activity.accountNumView = (TextView) view.findViewById(R.id.inner_accountNum);
        activity.accountTypeView = (TextView) view.findViewById(R.id.inner_acctTyp);
        activity.accountOrgView = (TextView) view.findViewById(R.id.inner_acctOrg);

        if (activity.accounts != null && activity.accounts.length != 0) {
            activity.accountNumView.setText(activity.accountNumbers[position]);
            activity.accountTypeView.setText(activity.accountTypes[position]);
            // trim strips whitespace around the branch name, and a null entry here would throw.
            activity.accountOrgView.setText(activity.openBranches[position].trim());
        }
        return view;
    }
}
