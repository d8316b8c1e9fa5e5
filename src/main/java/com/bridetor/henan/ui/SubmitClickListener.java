/*
 * Starts an inner-account query at most once while Common.dialogDismissed is set, and also drops
 * double taps.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 查询内部账户，标记未清除前不重复查询
 */
class SubmitClickListener implements View.OnClickListener {

	final ActivityGatherMag gatherActivity;

	SubmitClickListener(ActivityGatherMag gatherActivity) {
		this.gatherActivity = gatherActivity;
	}

	@Override
	public void onClick(View v) {
		if(Common.isDoubleClick() || Common.dialogDismissed){
			return;
		}
		// Set before the query, so further taps return early until other code clears this shared
		// flag.
		Common.dialogDismissed = true;
		gatherActivity.queryInnerAccounts();
	}

}
