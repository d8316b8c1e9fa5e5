/*
 * Builds one row per entry of ActivityGatheringQueryDetail.resultItems, read live from the
 * activity. Each entry is treated as a Hashtable keyed by payNm, payPhone and rstt. An rstt of "0"
 * shows 未付款 and any other value shows 已付款.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Hashtable;

/**
 * One row per payer of a collection: name and mobile on the left, paid or not on the right.
 */
class ResultListAdapter extends BaseAdapter {

	final ActivityGatheringQueryDetail activity;

	private final LayoutInflater inflater;

	ResultListAdapter(final ActivityGatheringQueryDetail activity, final Context context) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.resultItems.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.resultItems.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored, so no holder is
		// needed and no row carries state over from another position.
		final View view = inflater.inflate(R.layout.gathering_pay_detail_item, null);
		// The entry is cast to a raw Hashtable. "0".equals(...) is used for rstt, so a missing
		// rstt shows 已付款 rather than throwing.
		final Hashtable row = (Hashtable) activity.resultItems.get(position);
		((TextView) view.findViewById(R.id.LeftItemText)).setText(row.get("payNm") + " " + row.get("payPhone"));
		((TextView) view.findViewById(R.id.RightItemText)).setText("0".equals(row.get("rstt")) ? "未付款" : "已付款");
		return view;
	}
}
