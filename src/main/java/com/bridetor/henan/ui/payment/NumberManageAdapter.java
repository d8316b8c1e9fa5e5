/*
 * Feeds the number list view from activity.numberList, a list of Hashtable rows that the activity
 * and its query callback also use. Each row is built from pay_manage_list_item, and its views are
 * cached in a NumberItemViewHolder stored as the row's tag. Each row is filled with its number and
 * name plus labels for the current menu type.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Hashtable;

class NumberManageAdapter extends BaseAdapter {

	final ActivityPayNumberManageList activity;

	private final LayoutInflater inflater;

	public NumberManageAdapter(ActivityPayNumberManageList activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		if (activity.numberList != null) {
			return activity.numberList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row, and row data is read directly from
		// activity.numberList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NumberItemViewHolder holder = null;
		// A recycled row already carries its holder as its tag, so only new rows are inflated and
		// searched.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pay_manage_list_item, null);
			holder = new NumberItemViewHolder(activity);
			holder.rightUp = (TextView) convertView
					.findViewById(R.id.rightup);
			holder.rightDown = (TextView) convertView
					.findViewById(R.id.rightdown);
			holder.leftUp = (TextView) convertView
					.findViewById(R.id.leftup);
			holder.leftDown = (TextView) convertView
					.findViewById(R.id.leftdown);
			convertView.setTag(holder);
		} else {
			holder = (NumberItemViewHolder) convertView
					.getTag();
		}
		holder.rightUp.setText((CharSequence) ((Hashtable) activity.numberList.get(position))
				.get("payNb"));

		holder.rightDown.setText((CharSequence) ((Hashtable) activity.numberList.get(position))
				.get("name"));

		// The left label is taken from activity.labels at menuType, so menuType must be a valid
		// index.
		holder.leftUp.setText(activity.labels[activity.menuType] + "：");
		holder.leftDown.setText("户名：");

		return convertView;
	}
}
