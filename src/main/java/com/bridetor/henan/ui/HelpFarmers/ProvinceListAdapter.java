/*
 * Feeds the city or county list of ActivityProvinceInquery. The row count and each row's text are
 * read from the activity's names array on every call, so the list follows whatever array the
 * activity holds at that moment.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * One row per city or county name of ActivityProvinceInquery.
 */
class ProvinceListAdapter extends BaseAdapter {
	final ActivityProvinceInquery activity;

	private final LayoutInflater inflater;

	ProvinceListAdapter(ActivityProvinceInquery activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null names array counts as zero rows, so getView is never asked for a row.
		return activity.names != null ? activity.names.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are just the position; the click listener reads the arrays by position
		// itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.bank_list_item, null);
		((TextView) view.findViewById(R.id.text_bank)).setText(activity.names[position]);
		return view;
	}
}
