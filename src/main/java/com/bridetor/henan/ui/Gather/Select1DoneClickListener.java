/*
 * Handles the done button. It ignores rapid repeat taps, shows a dialog when no row is selected
 * and otherwise hands over to the owner's sendSelected.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.util.Common;

class Select1DoneClickListener implements View.OnClickListener {
	final ActivityGatherSelect1 owner;

	Select1DoneClickListener(ActivityGatherSelect1 activitygatherselect1) {
		super();
		owner = activitygatherselect1;
	}

	@Override
	public void onClick(View view) {
		if (Common.isDoubleClick()) {
			return;
		} else {
			if (owner.selectedViews.size() == 0) {
				Common.showOkDialog(owner.context, "请选择要删除的手机号码");
				return;
			} else {
				owner.sendSelected();
				return;
			}
		}
	}
}
