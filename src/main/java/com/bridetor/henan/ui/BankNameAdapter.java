/*
 * Shows the static ActivityBankName.bankNames array as a list, one row per element, and
 * BankNameItemClick resolves taps against the same array by position.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class BankNameAdapter extends BaseAdapter {

    final ActivityBankName activity;

    private LayoutInflater inflater;

    public BankNameAdapter(ActivityBankName activity, Context context) {
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The static array is read on each call, so a null array gives an empty list.
        return ActivityBankName.bankNames != null ? ActivityBankName.bankNames.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Yields the position, not the name; callers look the name up in bankNames.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row without reusing convertView and points activity.titleView
        // at this row's label.
        View view = inflater.inflate(R.layout.bank_list_item, null);
        activity.titleView = (TextView) view.findViewById(R.id.text_bank);
        if (ActivityBankName.bankNames != null) {
            activity.titleView.setText(ActivityBankName.bankNames[position]);
        }
        return view;
    }
}
