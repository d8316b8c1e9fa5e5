/*
 * Feeds the account list view. Each row is inflated from the account-item layout, and its five
 * text views are filled from the record map at that position, using the mapper's account keys in
 * order. The row's text views are stored on fields of the owning account list rather than in
 * locals, so after each call those fields point at the row built last.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.HashMap;

/**
 * Load data into view
 */

class SubsQueryAccountAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	final SubsQueryAccountList accountList;
	int count;

	public SubsQueryAccountAdapter(SubsQueryAccountList subsQueryAccountList,
			Context context) {
		accountList = subsQueryAccountList;
		// count is taken once from the accounts size at construction. getCount reads the live size
		// instead.
		this.count = subsQueryAccountList.accounts.size();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Null accounts gives zero rows. Otherwise the row count follows the list as it is when
		// the view asks.
		return accountList.accounts != null ? accountList.accounts
					.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both just the position. Callers fetch the record from accounts by that
		// index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.subcript_acctquery_item, null);

		accountList.leftView = (TextView) view.findViewById(R.id.stockAcct);
		accountList.rightView = (TextView) view.findViewById(R.id.merchAcct);
		accountList.middleView = (TextView) view.findViewById(R.id.quaStockNum);
		accountList.bottomView =(TextView) view.findViewById(R.id.stockBgnDt);
		accountList.footerView =(TextView) view.findViewById(R.id.openBrchNm);

		if (accountList.accounts != null) {
			// Key indexes 0 to 4 map to stockAcct, merchAcct, quaStockNum, stockBgnDt and
			// openBrchNm. Each value is cast to CharSequence, so the record map must hold such
			// values under those keys.
			accountList.leftView
					.setText((CharSequence) ((HashMap) accountList.accounts
							.get(position)).get(SubsQueryFieldMapper
							.getInstance().accountKeys[0]));
			accountList.rightView
					.setText((CharSequence) ((HashMap) accountList.accounts
						.get(position)).get(SubsQueryFieldMapper
						.getInstance().accountKeys[1]));
			accountList.middleView
					.setText((CharSequence) ((HashMap) accountList.accounts
							.get(position)).get(SubsQueryFieldMapper
							.getInstance().accountKeys[2]));
			accountList.bottomView
					.setText((CharSequence) ((HashMap) accountList.accounts
							.get(position)).get(SubsQueryFieldMapper
							.getInstance().accountKeys[3]));	
			accountList.footerView
					.setText((CharSequence) ((HashMap) accountList.accounts
							.get(position)).get(SubsQueryFieldMapper
							.getInstance().accountKeys[4]));	
		}
		return view;
	}
}
