/*
 * Per-row holder stored as the row view's tag. The check listener reads its checkBox to enable or
 * disable rows.
 */
package com.bridetor.henan.ui.Gather;

import android.widget.CheckBox;
import android.widget.TextView;

class Select1ViewHolder {
	TextView nameView;
	CheckBox checkBox;
	int position;
	final ActivityGatherSelect1 owner;

	Select1ViewHolder(ActivityGatherSelect1 activitygatherselect1) {
		super();
		owner = activitygatherselect1;
	}
}
