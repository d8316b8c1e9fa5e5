/*
 * Lists the entries of ActivityBankData2.provinces by name for a list view, and BankDataItemClick
 * returns the tapped entry to the caller. The count and the row text are read from the activity's
 * list on each call, so they reflect its current contents.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountDetails;

/**
 * Shows one row per AccountDetails in activity.provinces, displaying its name.
 */
class BankDataAdapter2 extends BaseAdapter {
    /**
     * Holds the size of provinces taken once in the constructor; getCount does not read this field
     * and recomputes from the live list instead.
     */
    int count;

    final ActivityBankData2 activity;

    private LayoutInflater inflater;

    public BankDataAdapter2(ActivityBankData2 activity, Context context) {
        this.activity = activity;
        count = activity.provinces.size();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (activity.provinces != null && activity.provinces.size() > 0) ? activity.provinces
                .size() : 0;
    }

    /**
     * Returns the position itself, not the AccountDetails, so callers must index provinces
     * themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. The row's TextView is
        // also stored in activity.titleView, which therefore holds the most recently bound row.
        View view = inflater.inflate(R.layout.bank_list_item, null);
        activity.titleView = (TextView) view.findViewById(R.id.text_bank);
        if (activity.provinces != null) {
            activity.titleView.setText(((AccountDetails) activity.provinces.get(position)).name);
        }
        return view;
    }
}
