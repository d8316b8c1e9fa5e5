/*
 * Tracks one row's checkbox on this select screen. A checked box adds the row view to
 * selectedViews and increments unusedCount, and an unchecked box reverses both. When the selection
 * reaches exactly 20, unselected rows are disabled, and any other count enables all rows.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;
import android.widget.CheckBox;

class SelectCheckListener implements View.OnClickListener {

	private final View itemView;
	final ActivityGatherSelect owner;

	SelectCheckListener(ActivityGatherSelect activitygatherselect, View view) {
		super();
		owner = activitygatherselect;
		itemView = view;
	}

	@Override
	public void onClick(View view) {
		if (((CheckBox) view).isChecked()) {
			owner.selectedViews.add(itemView);
			owner.unusedCount++;
		} else {
			owner.selectedViews.remove(itemView);
			owner.unusedCount--;
		}
		if (owner.selectedViews.size() == 20) {
			for (int i = 0; i < owner.itemViews.size(); i++) {
				SelectViewHolder holder = (SelectViewHolder) ((View) owner.itemViews
						.get(i)).getTag();
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
			}

			// Selected rows are re-enabled after the blanket disable, so they can still be
			// unchecked to get back under 20.
			for (int j = 0; j < owner.selectedViews.size(); j++) {
				SelectViewHolder holder = (SelectViewHolder) ((View) owner.selectedViews.get(j))
						.getTag();
				holder.checkBox.setClickable(true);
				holder.checkBox.setEnabled(true);
			}

		} else {
			for (int k = 0; k < owner.itemViews.size(); k++) {
				SelectViewHolder holder = (SelectViewHolder) ((View) owner.itemViews
						.get(k)).getTag();
				holder.checkBox.setClickable(true);
				holder.checkBox.setEnabled(true);
			}

		}
		owner.contactAdapter.notifyDataSetChanged();
	}
}
