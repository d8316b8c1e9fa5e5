/*
 * Builds the rows of ActivityFinancialRegularEntireCheckChild from its parallel arrays. getCount
 * returns the activity's length, and getView reads index position from every array, so each array
 * must hold at least length entries. Each row also gets a fresh AccountInfo, built from the same
 * index and the account number on screen. That AccountInfo is wrapped in a one-element list inside
 * a ViewHolder set as the row's tag.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

/**
 * One row per deposit of ActivityFinancialRegularEntireCheckChild; each row's tag holds the
 * deposit for the item click.
 */
class TableListAdapter extends BaseAdapter {

	/** The deposit of a row, as ActivityFinancialRegularFullListMsg takes it. */
	static class ViewHolder {
		/**
		 * Always holds exactly one element, added in getView.
		 */
		ArrayList<AccountInfo> accountInfo;
	}

	final ActivityFinancialRegularEntireCheckChild activity;

	private final LayoutInflater inflater;

	TableListAdapter(ActivityFinancialRegularEntireCheckChild activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Taken from the activity on each call, so length must stay in step with the arrays.
		return activity.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the deposit; the deposit is reachable only through the
		// row's tag.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used, so each row's tag is
		// always its own.
		View view = inflater.inflate(R.layout.account_child_msg_item, null);
		// The views found here are stored in the activity's fields, which each call overwrites, so
		// they end up pointing at the last row built.
		activity.kindView = (TextView) view.findViewById(R.id.account_child_style);
		activity.openDateView = (TextView) view.findViewById(R.id.child_msg_date);
		activity.sonAccountView = (TextView) view.findViewById(R.id.child_msg_save);
		activity.balView = (TextView) view.findViewById(R.id.child_msg_bal);
		activity.avlBalView = (TextView) view.findViewById(R.id.child_msg_avlmoney);
		// This view shows rates[position] followed by %.
		activity.subAcctView = (TextView) view.findViewById(R.id.child_msg_rate);
		activity.statusView = (TextView) view.findViewById(R.id.child_msg_stt);
		activity.kindView.setText(activity.kinds[position]);
		activity.openDateView.setText(Common.toDashDate(activity.openDates[position]));
		activity.sonAccountView.setText(activity.sonAccounts[position]);
		activity.balView.setText(Common.formatMoneyTwo(activity.balances[position]) + "元");
		activity.avlBalView.setText(Common.formatMoneyTwo(activity.avlBals[position]) + "元");
		activity.subAcctView.setText(activity.rates[position] + "%");
		activity.statusView.setText(activity.statuses[position]);
		// Only the exact status "正常" is green; every other status, including null, is red.
		activity.statusView.setTextColor("正常".equals(activity.statuses[position]) ? Color.GREEN : Color.RED);

		AccountInfo info = new AccountInfo();
		// The account number is read from numView when the row is built, so every row shares the
		// number the screen shows.
		info.account = activity.numView.getText().toString();
		info.acctType = activity.kinds[position];
		info.openDate = activity.openDates[position];
		info.dueDate = activity.dueDates[position];
		info.balance = activity.balances[position];
		// savePeriod is filled from sonAccounts, the value shown in sonAccountView.
		info.savePeriod = activity.sonAccounts[position];
		info.acctStatus = activity.statuses[position];
		info.subAccount = activity.subAccts[position];
		info.availableBalance = activity.avlBals[position];
		info.interestRate = activity.rates[position];
		ViewHolder holder = new ViewHolder();
		holder.accountInfo = new ArrayList<AccountInfo>();
		holder.accountInfo.add(info);
		view.setTag(holder);
		return view;
	}
}
