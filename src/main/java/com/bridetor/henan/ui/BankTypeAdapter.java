/*
 * Presents ActivityBankType.bankTypes as a plain text list, one row per type, and
 * BankTypeItemClick uses the same array and position to resolve a tap.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class BankTypeAdapter extends BaseAdapter {

    final ActivityBankType activity;

    private final LayoutInflater inflater;

    public BankTypeAdapter(ActivityBankType activity, Context context) {
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array yields zero rows.
        return activity.bankTypes != null ? activity.bankTypes.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position; the type string must be read from bankTypes.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and leaves activity.bankTypeTitle pointing at the label
        // of the row bound last.
        View view = inflater.inflate(R.layout.bank_list_item, null);
        activity.bankTypeTitle = (TextView) view.findViewById(R.id.text_bank);
        if (activity.bankTypes != null) {
            activity.bankTypeTitle.setText(activity.bankTypes[position]);
        }
        return view;
    }

}
