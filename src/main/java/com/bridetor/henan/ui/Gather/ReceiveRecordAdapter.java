/*
 * Draws one recycled row per entry of ActivityGatherQuery.receiveItems. Each row gets a
 * GatherImageViewHolder so findViewById runs only when a row is first inflated. The adapter keeps
 * no copy of the data: counts and rows are read live from the activity's list, so the activity
 * must call notifyDataSetChanged after it replaces or edits receiveItems.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

/**
 * List adapter over activity.receiveItems, the user's own collections: date, total amount and
 * status, with an arrow since a row opens its detail.
 */
class ReceiveRecordAdapter extends BaseAdapter {

	final ActivityGatherQuery activity;

	/**
	 * Taken from the context once in the constructor and reused for every inflate.
	 */
	private final LayoutInflater inflater;

	ReceiveRecordAdapter(final ActivityGatherQuery activity, final Context context) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Read on every call, so the count always follows the activity's current list.
		return activity.receiveItems.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.receiveItems.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is the position itself; rows have no stable ids.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final GatherImageViewHolder holder;
		View view = convertView;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its child views are looked up once.
		if (view == null) {
			// With a null parent, the root view's layout parameters from the XML are not applied.
			view = inflater.inflate(R.layout.gathering_pay_query_list_item_left, null);
			holder = new GatherImageViewHolder(activity);
			holder.imageView = (ImageView) view.findViewById(R.id.ItemImage);
			holder.dateView = (TextView) view.findViewById(R.id.rcvSubDt);
			holder.amountView = (TextView) view.findViewById(R.id.rcvTotalAmt);
			holder.statusView = (TextView) view.findViewById(R.id.rstt);
			// The holder is stored on the view, so a recycled row gets its views back from getTag
			// instead of searching again.
			view.setTag(holder);
		} else {
			holder = (GatherImageViewHolder) view.getTag();
		}
		// Set on every bind, not only on inflate, so a recycled row always shows the arrow.
		holder.imageView.setImageResource(R.drawable.arrow_2);
		holder.dateView.setText(Common.toDashDate(activity.receiveItems.get(position).get("rcvSubDt")));
		// The amount text is the raw field with 元 appended. For example, "150.00" is shown as
		// "150.00元".
		holder.amountView.setText(activity.receiveItems.get(position).get("rcvTotalAmt") + "元");
		// "0" means some shares are still unpaid.
		holder.statusView.setText(activity.receiveItems.get(position).get("rstt").equals("0") ? "未收齐" : "已收齐");
		return view;
	}
}
