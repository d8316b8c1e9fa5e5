/*
 * Feeds the payee list. The row count follows the activity's items array, and each row shows the
 * account and name at the same index in the activity's accounts and names arrays. Rows are
 * recycled through a GatherItemHolder kept in the view's tag.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * 收款人列表的适配器
 */
class GatherListAdapter extends BaseAdapter {

	final ActivityInnerGather innerGatherActivity;

	private final LayoutInflater inflater;


	public GatherListAdapter(ActivityInnerGather innerGatherActivity, Context context) {
		this.innerGatherActivity = innerGatherActivity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null items array gives an empty list rather than an exception.
		return (null == innerGatherActivity.items ? 0 : innerGatherActivity.items.length);
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; row data is read through the activity's arrays, not through
		// this value.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GatherItemHolder holder = null;
		// First use inflates the row and stores its holder in the tag; recycled rows reuse that
		// holder, which works because every row uses the same layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.inner_gather_item, null);
			holder = new GatherItemHolder();
			holder.numView = (TextView) convertView.findViewById(R.id.inner_gather_num);
			holder.nameView = (TextView) convertView.findViewById(R.id.inner_gather_nm);
			convertView.setTag(holder);
		} else {
			holder = (GatherItemHolder) convertView.getTag();
		}
		if (null != innerGatherActivity.items) {
			// accounts and names must be at least as long as items, or this indexing throws.
			holder.numView.setText(innerGatherActivity.accounts[position]);
			holder.nameView.setText(innerGatherActivity.names[position]);
		}

		return convertView;
	}

}
