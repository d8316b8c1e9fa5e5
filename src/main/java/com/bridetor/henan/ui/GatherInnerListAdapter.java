package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

/**
 * Supplies GatherInnerList's rows. The row count is the length of list.items, and each row's text
 * comes from accountNumbers and accountNames at the same position. Each getView call also stores
 * the row's text views into the list's header view fields, so those fields end up pointing at the
 * most recently built row.
 */
class GatherInnerListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	final GatherInnerList list;
	
	public GatherInnerListAdapter(GatherInnerList _list, Context context) {
		list = _list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
        int count = 0;
        // A null items array gives 0 rows, so getView is never asked for a position.
        if (list.items != null) {
        	Common.logDebug("infos = "+list.items.length);
            count = list.items.length;
        } else {
        	Common.logDebug("infos = 3");
        }

        return count;
    }

    public Object getItem(int position) {
        // Returns the position itself rather than a data object, so callers must index the list's
        // arrays themselves.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused. Every call inflates a new row.
        View row = inflater.inflate(R.layout.acct_gather_mag_item, null);
        list.headerNumberView = (TextView) row.findViewById(R.id.gather_mag_num);
        list.headerNameView = (TextView) row.findViewById(R.id.gather_mag_name);
        
        // Only items is null-checked. The name arrays must hold at least items.length entries.
        if (list.items != null) {
        	list.headerNumberView.setText(list.accountNumbers[position]);
        	list.headerNameView.setText(list.accountNames[position]);
        }
        
        return row;
    }
}
