package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * Row adapter for the loan query list. It reads directly from activity.items.
 */
class LoanQueryAdapter extends BaseAdapter {

	public LoanQueryAdapter(ActivityConvenientLoanQueryList activity,
			Context context) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		super();
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	final ActivityConvenientLoanQueryList activity;
	private final LayoutInflater inflater;

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the row map. Callers must index activity.items themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid
		// unneccessary calls
		// to findViewById() on each row.
		LoanQueryViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to re-inflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			// Inflated only when ListView offers no recycled row. A recycled row already carries
			// its holder in its tag.
			convertView = inflater.inflate(
					R.layout.convenient_loan_qurey_list_item, null);

			// Creates a ViewHolder and store references to the four children
			// views
			// we want to bind data to.
			holder = new LoanQueryViewHolder(activity);
			holder.payYear = (TextView) convertView.findViewById(R.id.pay_year);
			holder.amountSingle = (TextView) convertView
					.findViewById(R.id.amount_single);
			holder.amountGov = (TextView) convertView
					.findViewById(R.id.amount_gov);
			holder.amountSum = (TextView) convertView
					.findViewById(R.id.amount_sum);

			// The tag is what lets the else branch recover the holder. Removing it breaks view
			// reuse.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextViews.
			holder = (LoanQueryViewHolder) convertView.getTag();
		}

		// Field names do not match what is shown. payYear gets loanSeqNb, amountSingle gets
		// loanAcct, and amountGov and amountSum get loanAmt and loadBal with the unit.
		holder.payYear.setText(activity.items.get(position).get("loanSeqNb"));
		holder.amountSingle.setText(activity.items.get(position)
				.get("loanAcct"));
		holder.amountGov.setText(activity.items.get(position).get("loanAmt")
				+ "元");
		holder.amountSum.setText(activity.items.get(position)
				.get("loadBal") + "元");
		return convertView;
	}
}
