/*
 * Supplies rows for ActivityBankDATA1's list and picks its data by the activity's flag2 mode: mode
 * 2 shows branch names from bankBranches, and modes 3 and 4 show strings from provinceNames. Count
 * and rows are read live from the activity, so after the activity replaces a list a
 * notifyDataSetChanged is enough to show it.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.database.BankOpenInfo;

class BankDataAdapter extends BaseAdapter {

	public BankDataAdapter(ActivityBankDATA1 activity, Context context) {
		this.bankActivity = activity;
		inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// Any mode other than 2, 3 or 4 yields an empty list.
		int c=0;
		switch (bankActivity.flag2) {
        case 2:
        	c = bankActivity.bankBranches.size();
        	break;
        case 3: 
        	c = bankActivity.provinceNames.size();
        	break;
        case 4:
        	c = bankActivity.provinceNames.size();
        	break;
        }
		return c;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// Inflates a fresh row on each call without using the recycled view, and leaves the
		// activity's titleView pointing at the last row built.
		View view = inflater.inflate(R.layout.bank_list_item, null);
		bankActivity.titleView = (TextView) view.findViewById(R.id.text_bank);
		switch (bankActivity.flag2) {
        case 2:
        	bankActivity.titleView.setText(((BankOpenInfo) bankActivity.bankBranches.get(position)).getName());
        	break;
        case 3: 
        	bankActivity.titleView.setText((CharSequence) bankActivity.provinceNames.get(position));
        	break;
        case 4:
        	bankActivity.titleView.setText((CharSequence) bankActivity.provinceNames.get(position));
        	break;
        }
		return view;
	}

	final ActivityBankDATA1 bankActivity;
	private final LayoutInflater inflater;
	
}
