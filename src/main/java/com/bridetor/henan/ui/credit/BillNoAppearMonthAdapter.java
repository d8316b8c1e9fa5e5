/*
 * Shows the activity's items as list rows and reads activity.items on every call, so the adapter
 * keeps no copy of its own. A new row is inflated once and its four TextViews are cached in a
 * BillNoAppearMonthViewHolder stored as the view tag. A recycled row gets that holder back from
 * the tag and is refilled from the item at its position.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

class BillNoAppearMonthAdapter extends BaseAdapter {

	final ActivityCreditBillNoAppearMonth activity;
	private final LayoutInflater inflater;

	public BillNoAppearMonthAdapter(
			ActivityCreditBillNoAppearMonth activity,
			Context context) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show before items exist.
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the row's data; callers such as the item click
		// listener read activity.items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillNoAppearMonthViewHolder holder;
		// Views are looked up only for a freshly inflated row; a recycled row reuses the holder
		// saved in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.credit_bill_list__month_item, null);
			holder = new BillNoAppearMonthViewHolder(this.activity);
			holder.accountNumText = ((TextView) convertView.findViewById(R.id.inner_accountNum));
			holder.dateText = ((TextView) convertView.findViewById(R.id.kill_date));
			holder.amountText = ((TextView) convertView.findViewById(R.id.inner_acctOrg));
			holder.memoText = ((TextView) convertView.findViewById(R.id.pur_memo));
			convertView.setTag(holder);
		} else {
			holder = (BillNoAppearMonthViewHolder) convertView.getTag();
		}
		// dateText gets val_date and accountNumText gets pur_date; both go through
		// Common.toDashDate.
		holder.dateText.setText(Common.toDashDate(activity.items.get(position)
				.get("val_date")));
		holder.accountNumText.setText(Common.toDashDate(activity.items.get(position)
				.get("pur_date")));
		holder.memoText.setText(activity.items.get(position).get("desline1"));
		// A missing amt_flag becomes empty so the text never starts with null; for example, flag
		// "-" and amount "50.00" give "-50.00元".
		String amtFlag = activity.items.get(position).get("amt_flag");
		if (amtFlag == null) {
			amtFlag = "";
		}
		holder.amountText
				.setText(amtFlag + activity.items.get(position).get(
						"amount") + "元");
		return convertView;
	}
}
