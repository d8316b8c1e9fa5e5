/*
 * Starts ActivityPSList for a result when the memo row is tapped, skipping taps that
 * Common.isDoubleClick flags.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.ui.ActivityPSList;
import com.bridetor.henan.util.Common;

/**
 * The memo row: opens the memo list, which returns the memo under result code 14.
 */
class WelTransferMemoClickListener implements View.OnClickListener {
	final ActivityWelTransfer activity;

	WelTransferMemoClickListener(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();
			// outer_trans_memo is sent as 0 and is the only extra the list receives.
			bundle.putInt("outer_trans_memo", 0);
			Intent intent = new Intent(activity.context, ActivityPSList.class);
			intent.putExtras(bundle);
			// Request code 10 is also used by the other screens these listeners start, so the
			// request code alone cannot tell their replies apart.
			activity.startActivityForResult(intent, 10);
		}
	}
}
