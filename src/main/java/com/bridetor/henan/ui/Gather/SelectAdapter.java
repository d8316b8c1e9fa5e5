/*
 * Serves ActivityGatherSelect.itemViews directly as list rows. The count, items and views all come
 * from that list at call time, and no data is copied into the adapter.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the row views ActivityGatherSelect inflated, one per contact, as they are; rows are
 * not recycled, so each keeps its check box state.
 */
class SelectAdapter extends BaseAdapter {

	final ActivityGatherSelect owner;

	SelectAdapter(ActivityGatherSelect activitygatherselect, Context context) {
		super();
		owner = activitygatherselect;
	}

	@Override
	public int getCount() {
		return owner.itemViews.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.itemViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and the stored view for the position is returned, so a row's
		// views and their state survive scrolling.
		return (View) owner.itemViews.get(position);
	}
}
