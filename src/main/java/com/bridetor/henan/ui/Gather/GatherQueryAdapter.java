/*
 * Shows the activity's payItems list in a list view, one row per map of string fields. getView
 * inflates a row layout only when no recycled view is given. It stores a GatherItemViewHolder as
 * the view's tag and reads that tag back when a view is reused. It then copies the date, amount,
 * status and name entries of the map at that position into the row.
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

class GatherQueryAdapter extends BaseAdapter {

	final ActivityGatherQuery activity;

	private final LayoutInflater inflater;

	public GatherQueryAdapter(final ActivityGatherQuery activity, final Context context) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null payItems counts as zero rows, so the list stays empty instead of being read.
		if (activity.payItems != null) {
			return activity.payItems.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(final int position) {
		// Returns the position itself, not the row's map, so callers that need the data must index
		// payItems themselves.
		return position;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View converView, final ViewGroup parent) {
		final GatherItemViewHolder holder;
		View view = converView;
		// A null convertView means there is no row to recycle. The layout is inflated without a
		// parent, and its four TextViews are cached in a holder stored as the tag.
		if (view == null) {

			view = inflater.inflate(R.layout.gathering_pay_query_list_item_right, null);
			holder = new GatherItemViewHolder(activity);
			holder.dateView = ((TextView) view.findViewById(R.id.rcvSubDt));
			holder.amountView = ((TextView) view.findViewById(R.id.rcvTotalAmt));
			holder.statusView = ((TextView) view.findViewById(R.id.rstt));
			holder.nameView = ((TextView) view.findViewById(R.id.rcvNm));
			view.setTag(holder);

		} else {
			// Recycled rows already carry the holder set in the branch above, so the cast depends
			// on every row coming from this method.
			holder = (GatherItemViewHolder) view.getTag();
		}
		final String dateString = activity.payItems.get(position).get("rcvSubDt");
		// A null or empty date blanks the view. Otherwise the value needs at least 8 characters
		// for the substrings below, so 12345678 becomes 1234-56-78.
		if (Common.isEmpty(dateString)) {
			holder.dateView.setText("");
		} else {
			// yyyyMMdd -> yyyy-MM-dd
			holder.dateView
					.setText(dateString.substring(0, 4) + "-" + dateString.substring(4, 6) + "-" + dateString.substring(6, 8));
		}

		holder.amountView.setText(activity.payItems.get(position).get("rcvTotalAmt"));
		// Status "0" shows 未付款 (unpaid) and any other value shows 已付款 (paid). Each map therefore
		// needs an rstt entry.
		holder.statusView.setText(activity.payItems.get(position).get("rstt").equals("0") ? "未付款" : "已付款");
		holder.nameView.setText(activity.payItems.get(position).get("rcvNm"));
		return view;
	}
}
