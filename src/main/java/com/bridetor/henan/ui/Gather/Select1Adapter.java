/*
 * Serves ActivityGatherSelect1.itemViews directly as list rows. getCount, getItem and getView all
 * read that list live, so the adapter holds no data of its own.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the row views ActivityGatherSelect1 inflated, one per contact, as they are; rows are
 * not recycled, so each keeps its check box state.
 */
class Select1Adapter extends BaseAdapter {

	final ActivityGatherSelect1 owner;

	Select1Adapter(ActivityGatherSelect1 activitygatherselect1, Context context) {
		super();
		owner = activitygatherselect1;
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
		// The view stored for this position is returned and convertView is ignored. Each position
		// therefore always shows the same view object, along with any state set on it.
		return (View) owner.itemViews.get(position);
	}
}
