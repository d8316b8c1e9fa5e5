package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * Supplies GatherOuterList's rows. The row count is the length of list.items, and each row shows
 * accountNumbers, accountNames and providerNames at the same position. Each getView call stores
 * the row's three text views into the list's header fields, overwriting those set by earlier rows.
 */
class GatherOuterListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	final GatherOuterList list;
	
	public GatherOuterListAdapter(GatherOuterList _list, Context context) {
		list = _list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
        int count = 0;
        
        // A null items array gives 0 rows.
        if (list.items != null) {
        	System.out.println("infos = "+list.items.length);
            count = list.items.length;
        }
        
        return count;
    }

    public Object getItem(int position) {
        // Returns the position itself rather than a data object.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused. Every call inflates a new row.
        View row = inflater.inflate(R.layout.outer_gather_item, null);
        list.headerNumberView = (TextView) row.findViewById(R.id.outer_gather_num);
        list.headerNameView = (TextView) row.findViewById(R.id.outer_gather_nm);
        list.headerOrgView = (TextView) row.findViewById(R.id.outer_gather_org);
        
        // Only items is null-checked. The three text arrays must hold at least items.length
        // entries.
        if (list.items != null) {
        	list.headerNumberView.setText(list.accountNumbers[position]);
        	list.headerNameView.setText(list.accountNames[position]);
        	list.headerOrgView.setText(list.providerNames[position]);
        }
        
        return row;
    }
}
