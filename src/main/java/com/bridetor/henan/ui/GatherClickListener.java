/*
 * Debounced click handler that asks ActivityGatherMag to query outer accounts.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 查询外部账户
 */
class GatherClickListener implements View.OnClickListener {

	final ActivityGatherMag gatherActivity;

	GatherClickListener(ActivityGatherMag gatherActivity) {
		this.gatherActivity = gatherActivity;
	}

	@Override
	public void onClick(View v) {
		// A repeat tap reported by Common.isDoubleClick() is dropped, so one tap starts one query.
		if(Common.isDoubleClick()){
			return;
		}
		gatherActivity.queryOuterAccounts();
	}

}
