/*
 * Handles item taps on ActivityGatherPayList. The tapped row of activity.accounts is a Hashtable
 * whose rcvNm, rcvMobile, aveAmt and rcvFlowNo values are copied under the bundle keys rcvname,
 * rcvmobile, amt and flowNo.
 */
package com.bridetor.henan.ui.Gather;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Hashtable;

/**
 * Opens the pay screen for the tapped collection, with the collector's name and mobile, the
 * share to pay and the collection's flow number.
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityGatherPayList activity;

	AccountItemClickListener(final ActivityGatherPayList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// The cast assumes every element of accounts is a Hashtable, as AccountListAdapter also
		// does.
		final Hashtable row = (Hashtable) activity.accounts.get(position);
		final Bundle bundle = new Bundle();
		bundle.putString("rcvname", (String) row.get("rcvNm"));
		bundle.putString("rcvmobile", (String) row.get("rcvMobile"));
		bundle.putString("amt", (String) row.get("aveAmt"));
		bundle.putString("flowNo", (String) row.get("rcvFlowNo"));
		activity.startActivityWithBundle(activity.context, ActivityGatherPayFirst.class, bundle);
	}

}
