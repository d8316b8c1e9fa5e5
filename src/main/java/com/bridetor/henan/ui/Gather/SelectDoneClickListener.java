/*
 * Handles the done button. It drops rapid repeat taps, shows a dialog when nothing is selected and
 * otherwise calls the owner's sendSelected.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.util.Common;

class SelectDoneClickListener implements View.OnClickListener {
	final ActivityGatherSelect owner;

	SelectDoneClickListener(ActivityGatherSelect activitygatherselect) {
		super();
		owner = activitygatherselect;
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
