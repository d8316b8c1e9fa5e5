/*
 * Adapter over the accounts list of ActivityGatherPayList, where every element is a Hashtable row.
 * getCount, getItem and getView read the list live, so changes to it appear once the adapter is
 * told its data changed.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * One row per collection to pay: the collector's name, the date, the share to pay and the
 * status, read from the rows in activity.accounts.
 */
class AccountListAdapter extends BaseAdapter {

	final ActivityGatherPayList activity;

	private final LayoutInflater inflater;

	AccountListAdapter(final ActivityGatherPayList activity, final Context context) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.accounts.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.accounts.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is ignored.
		final View view = inflater.inflate(R.layout.gathering_pay_query_list_item_right, null);
		// The date goes through Common.toDashDate and the share gets 元 appended. The status column
		// always shows the same fixed text, whatever the row holds.
		final Hashtable row = (Hashtable) activity.accounts.get(position);
		((TextView) view.findViewById(R.id.rcvNm)).setText((String) row.get("rcvNm"));
		((TextView) view.findViewById(R.id.rcvSubDt)).setText(Common.toDashDate((String) row.get("rcvSubDt")));
		((TextView) view.findViewById(R.id.rcvTotalAmt)).setText((String) row.get("aveAmt") + "元");
		((TextView) view.findViewById(R.id.rstt)).setText("未付款");
		return view;
	}
}
