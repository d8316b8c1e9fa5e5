/*
 * Holds one image view and three text views for a list row, together with the query activity
 * passed in at construction.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.ImageView;
import android.widget.TextView;

class GatherImageViewHolder {

	final ActivityGatherQuery activity;
	ImageView imageView;
	TextView dateView;
	TextView statusView;
	TextView amountView;

	GatherImageViewHolder(final ActivityGatherQuery activity) {
		this.activity = activity;
	}
}
