/*
 * Serves the rows of ActivityOuterGather's payee list from the activity's arrays. The count comes
 * from accounts, while each row's text is read from pyeNms, pyeAcctNbs and openBrchNms at the same
 * position.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * Rows of the other-bank payee picker: name, account number and bank.
 */
class OuterGatherAdapter extends BaseAdapter {

	final ActivityOuterGather activity;

	private final LayoutInflater inflater;

	OuterGatherAdapter(ActivityOuterGather activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count follows accounts, so the three text arrays must be at least that long or
		// getView throws an index error.
		return activity.accounts == null ? 0 : activity.accounts.length;
	}

	@Override
	public Object getItem(int position) {
		// Position serves as both item and id; the item click listener reads the arrays by
		// position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row inflates a fresh outer_gather_item view, so no state carries over between
		// calls.
		View view = inflater.inflate(R.layout.outer_gather_item, null);
		TextView nameView = (TextView) view.findViewById(R.id.outer_gather_nm);
		TextView numView = (TextView) view.findViewById(R.id.outer_gather_num);
		TextView orgView = (TextView) view.findViewById(R.id.outer_gather_org);
		nameView.setText(activity.pyeNms[position]);
		numView.setText(activity.pyeAcctNbs[position]);
		orgView.setText(activity.openBrchNms[position]);
		return view;
	}
}
