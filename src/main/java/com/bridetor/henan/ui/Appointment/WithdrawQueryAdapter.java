/*
 * Adapter for the booking list of ActivityWithdrawQueryList. The row count is the activity's
 * recordCount, and each row reads the activity's parallel arrays at the row's position.
 * recordCount therefore must not exceed the length of any of those arrays.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

/**
 * One row per booking of ActivityWithdrawQueryList: number, amount, fee, status and memo.
 */
class WithdrawQueryAdapter extends BaseAdapter {
	final ActivityWithdrawQueryList activity;

	private final LayoutInflater inflater;

	WithdrawQueryAdapter(ActivityWithdrawQueryList activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.recordCount;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a record, so callers read the data from the activity's
		// arrays.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		View view = inflater.inflate(R.layout.withdraw_query_item, null);
		// The views found here are stored in the activity's own fields, so after a pass those
		// fields point at the last row built.
		activity.payNumView = (TextView) view.findViewById(R.id.withdraw_item_resid);
		activity.balanceView = (TextView) view.findViewById(R.id.withdraw_item_amount);
		activity.feeView = (TextView) view.findViewById(R.id.withdraw_item_fee);
		activity.statusView = (TextView) view.findViewById(R.id.withdraw_item_stt);
		activity.memoView = (TextView) view.findViewById(R.id.withdraw_item_memo);
		activity.payNumView.setText(activity.residIds[position]);
		// Amounts and fees pass through Common.formatMoneyTwo before 元 is appended. The fee column
		// reads activity.expiries.
		activity.balanceView.setText(Common.formatMoneyTwo(activity.amounts[position]) + "元");
		activity.feeView.setText(Common.formatMoneyTwo(activity.expiries[position]) + "元");
		activity.statusView.setText(activity.statuses[position]);
		activity.memoView.setText(activity.memos[position]);
		return view;
	}
}
