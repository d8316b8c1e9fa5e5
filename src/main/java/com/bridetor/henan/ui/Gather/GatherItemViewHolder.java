/*
 * Caches the four text views of one payment query row, so a recycled row does not repeat its view
 * lookups.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.TextView;

class GatherItemViewHolder {

	final ActivityGatherQuery activity;
	TextView dateView;
	TextView amountView;
	TextView statusView;
	TextView nameView;

	GatherItemViewHolder(final ActivityGatherQuery activity) {
		this.activity = activity;
	}
}
