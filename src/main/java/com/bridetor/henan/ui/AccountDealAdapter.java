package com.bridetor.henan.ui;

import android.graphics.Color;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.util.Common;

/**
 * Rows of the transaction list: date, amount, balance and summary. Shows the first count rows
 * of the screen's dealList; AccountDealListHandler raises count as pages arrive.
 */
class AccountDealAdapter extends BaseAdapter {

	final ActivityAccountDealList activity;

	private final LayoutInflater inflater;

	/** The rows shown. */
	int count;

	AccountDealAdapter(ActivityAccountDealList activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		count = activity.dealList.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return activity.dealList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.deal_detail_item, null);
		AccountDealItem item = (AccountDealItem) activity.dealList.get(position);
		TextView dateView = (TextView) view.findViewById(R.id.deal_item_date);
		TextView amountView = (TextView) view.findViewById(R.id.deal_item_amt);
		TextView balanceView = (TextView) view.findViewById(R.id.deal_item_bal);
		TextView memoView = (TextView) view.findViewById(R.id.deal_item_memo);
		dateView.setText(Common.toDashDate(item.tranDate));
		// negative amounts (money out) in green, the others in red, as on the details screen
		if (item.debitAmount != null && item.debitAmount.startsWith("-")) {
			amountView.setTextColor(Color.GREEN);
		} else {
			amountView.setTextColor(Color.RED);
		}
		amountView.setText(Common.formatMoneyTwo(item.debitAmount) + "元");
		balanceView.setText(Common.formatMoneyTwo(item.balance) + "元");
		memoView.setText(item.memo);
		return view;
	}
}
