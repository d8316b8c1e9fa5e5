/*
 * Renders the activity's items list as rows of the security_give_info_list_item layout, each row
 * showing eight fields read from a Hashtable. The activity owns the list and the adapter only
 * reads it, on every call, so the rows show whatever the activity has added by the time the list
 * view asks. A holder stored as each row's tag caches its eight TextViews, so recycled rows skip
 * the findViewById lookups.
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
class SecurityGiveInfoQueryAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	final ActivitySecurityGiveInfoQueryList activity;

	public SecurityGiveInfoQueryAdapter(ActivitySecurityGiveInfoQueryList activity,
			Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// A null items list counts as zero rows, so the adapter reports nothing until the activity
		// creates the list.
		return activity.items != null ? activity.items.size() : 0;
	}

	/**
	 * Returns the position itself, not the row's map; getView reads the row straight from
	 * activity.items.
	 */
	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final SecurityGiveInfoQueryViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved with
		// setTag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.security_give_info_list_item,
					null);
			holder = new SecurityGiveInfoQueryViewHolder(activity);
			holder.typeView = (TextView) convertView.findViewById(R.id.type);
			holder.monthView = (TextView) convertView.findViewById(R.id.month);
			holder.amountView = (TextView) convertView.findViewById(R.id.amt);
			holder.acctView = (TextView) convertView.findViewById(R.id.acct);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.flagView = (TextView) convertView.findViewById(R.id.flag);
			holder.flowNoView = (TextView) convertView.findViewById(R.id.flowNo);
			holder.orderNoView = (TextView) convertView.findViewById(R.id.orderNo);
			convertView.setTag(holder);
		} else {
			holder = (SecurityGiveInfoQueryViewHolder) convertView.getTag();
		}

		// Only type "150" maps to the first label; any other value, including an unknown code,
		// shows the second label.
		String type = (String) ((Hashtable) activity.items.get(position)).get("type");
		if (type.equals("150")) {
			holder.typeView.setText("新农保");
		} else {
			holder.typeView.setText("城乡居民养老保险");
		}
		holder.monthView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("month"));
		// The amount string gets the 元 suffix, e.g. "120.00" is shown as "120.00元".
		holder.amountView.setText((String) ((Hashtable) activity.items.get(position)).get("amt") + "元");
		holder.acctView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("acct"));
		holder.stateView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("state"));
		holder.flagView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("flag"));
		holder.flowNoView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("flowNo"));
		holder.orderNoView.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("orderNo"));

		return convertView;
	}
}
