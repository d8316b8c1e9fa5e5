/*
 * Per-row holder kept as the row view's tag. SelectCheckListener reads its checkBox to enable or
 * disable rows.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

class SelectViewHolder {
	TextView nameView;
	CheckBox checkBox;
	int position;
	final ActivityGatherSelect owner;

	SelectViewHolder(ActivityGatherSelect activitygatherselect) {
		super();
		owner = activitygatherselect;
	}
}
