/*
 * Passes the tapped row's rcvFlowNo to ActivityGatheringQueryDetail in a Bundle, through the
 * activity's startActivityWithBundle helper.
 */
package com.bridetor.henan.ui.Gather;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail of the tapped collection, identified by its rcvFlowNo.
 */
class QueryItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityGatherQuery activity;

	QueryItemClickListener(final ActivityGatherQuery activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		final Bundle bundle = new Bundle();
		// position indexes receiveItems directly, which is correct only while the list's adapter
		// draws row i from receiveItems.get(i), as ReceiveRecordAdapter does.
		bundle.putString("rcvFlowNo", activity.receiveItems.get(position).get("rcvFlowNo"));
		activity.startActivityWithBundle(activity.context, ActivityGatheringQueryDetail.class, bundle);
	}

}
