/*
 * Reads four parallel arrays of ActivityOuterGather at the tapped position, including the branch
 * id from rcvBrchIds that the rows do not display, and returns them in a Bundle.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped payee back to the transfer screen under REQUEST_GATHER and closes.
 */
class OuterGatherItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityOuterGather activity;

	OuterGatherItemClickListener(ActivityOuterGather activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("outer_gather_num", activity.pyeAcctNbs[position]);
		bundle.putString("outer_gather_nm", activity.pyeNms[position]);
		bundle.putString("outer_gather_org", activity.openBrchNms[position]);
		bundle.putString("outer_gather_orgid", activity.rcvBrchIds[position]);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// REQUEST_GATHER is the result code here, so the caller must compare resultCode against
		// it.
		activity.setResult(ActivityOuterGather.REQUEST_GATHER, intent);
		activity.finish();
	}
}
