/*
 * Supplies the rows of the inner-account list on ActivityInnerSearch. It takes the row count from
 * the items array and each row's text from the accounts, accountTypes and openBranches arrays.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class InnerAccountAdapter extends BaseAdapter {
	final ActivityInnerSearch search;
	private final LayoutInflater inflater;

	public InnerAccountAdapter(ActivityInnerSearch searchActivity, Context context) {
		this.search = searchActivity;
		// The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	@Override
	public int getCount() {
		if (this.search.items != null)
			return this.search.items.length;
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused. The TextViews found
		// in it are stored in the activity's fields, so after a layout pass those fields point to
		// the last row built.
		convertView = this.inflater.inflate(R.layout.account_inner_item, null);
		this.search.nameText = ((TextView) convertView.findViewById(R.id.inner_accountNum));
		this.search.numText = ((TextView) convertView.findViewById(R.id.inner_acctTyp));
		this.search.statusText = ((TextView) convertView.findViewById(R.id.inner_acctOrg));
		if (this.search.items != null) {
			this.search.nameText.setText(this.search.accounts[position]);
			// A null account type leaves the layout's default text in place.
			if (this.search.accountTypes[position] != null)
				this.search.numText.setText(this.search.accountTypes[position]);
			this.search.statusText.setText(this.search.openBranches[position].trim());
		}
		return convertView;
	}
}
