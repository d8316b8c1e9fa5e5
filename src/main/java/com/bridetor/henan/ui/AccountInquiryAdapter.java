package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * Rows of the account inquiry list: account number, type and opening branch.
 */
class AccountInquiryAdapter extends BaseAdapter {

	final ActivityAccountInquiry activity;

	private final LayoutInflater inflater;

	AccountInquiryAdapter(ActivityAccountInquiry activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.accounts == null ? 0 : activity.accounts.length;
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
		View view = inflater.inflate(R.layout.account_inner_item, null);
		TextView numView = (TextView) view.findViewById(R.id.inner_accountNum);
		TextView typeView = (TextView) view.findViewById(R.id.inner_acctTyp);
		TextView orgView = (TextView) view.findViewById(R.id.inner_acctOrg);
		numView.setText(activity.acctNums[position]);
		typeView.setText(activity.acctTypes[position]);
		orgView.setText(activity.branchNames[position]);
		return view;
	}
}
