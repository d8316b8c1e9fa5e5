/*
 * Shows the activity's records list as rows of security_pay_trans_list_item, each with a level
 * name and an amount read from a Hashtable. Rows are read from the activity on every call. A
 * holder stored as the view tag keeps the two TextViews for recycled rows.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Hashtable;

/**
 * 交易明细列表适配器
 * 
 */
class SecurityPayTransListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	final ActivitySecurityPayTransList activity;
	
	public SecurityPayTransListAdapter(ActivitySecurityPayTransList activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// A null records list reports zero rows.
		return activity.records != null ? activity.records.size() : 0;
	}

	/**
	 * Returns the position itself, not the record map.
	 */
	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final SecurityPayTransListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.security_pay_trans_list_item,
					null);
			holder = new SecurityPayTransListViewHolder(activity);
			holder.levelNameView = (TextView) convertView.findViewById(R.id.level_name);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount_single);
			convertView.setTag(holder);
		} else {
			holder = (SecurityPayTransListViewHolder) convertView.getTag();
		}
		holder.levelNameView.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("levelName"));
		// The amount gets the 元 suffix, e.g. "300" is shown as "300元".
		holder.amountView.setText((String) ((Hashtable) activity.records.get(position)).get("amt") + "元");

		return convertView;
	}

}
