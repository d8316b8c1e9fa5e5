/*
 * Feeds ActivityInnerouterAccountList's list from its parallel arrays. getCount returns the
 * activity's count, and getView fills one row from the same index in accountNumbers, accountTypes
 * and openBranches.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * One row per account of ActivityInnerouterAccountList: number, type code and opening branch.
 */
class AccountListAdapter extends BaseAdapter {
	final ActivityInnerouterAccountList activity;

	private final LayoutInflater inflater;

	AccountListAdapter(ActivityInnerouterAccountList activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// count must not exceed any array's length, or getView would index past the end.
		return activity.count;
	}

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
		// Every call inflates a fresh row and does not use convertView, so no earlier row's text
		// carries over.
		View view = inflater.inflate(R.layout.account_inner_item, null);
		// The row's views are stored in the activity's titleText, hintText and emptyText fields,
		// so after each call those fields point at the row built last.
		activity.titleText = (TextView) view.findViewById(R.id.inner_accountNum);
		activity.hintText = (TextView) view.findViewById(R.id.inner_acctTyp);
		activity.emptyText = (TextView) view.findViewById(R.id.inner_acctOrg);
		activity.titleText.setText(activity.accountNumbers[position]);
		activity.hintText.setText(activity.accountTypes[position]);
		activity.emptyText.setText(activity.openBranches[position]);
		return view;
	}
}
