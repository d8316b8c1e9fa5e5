/*
 * Click handler of the memo row: after the double-click guard it starts ActivityPSList under
 * request code 10, with outer_trans_memo set to 0 in the extras.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.ui.ActivityPSList;
import com.bridetor.henan.util.Common;

/**
 * The memo row: opens the preset memos, which answer with result code 14.
 */
class MemoRowClickListener implements View.OnClickListener {
	final ActivityPhoneTransfer activity;

	MemoRowClickListener(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Bundle bundle = new Bundle();
			bundle.putInt("outer_trans_memo", 0);
			Intent intent = new Intent(activity.activityContext, ActivityPSList.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
